// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusesService {
    /** GET statuses/show: one tweet by id; null parameters are left out of the query. */
    @GET("1.1/statuses/show.json")
    Call<Tweet> show(@Query("id") Long id, @Query("trim_user") Boolean trimUser,
                     @Query("include_my_retweet") Boolean includeMyRetweet,
                     @Query("include_entities") Boolean includeEntities);
}
