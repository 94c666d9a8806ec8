// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("entities")
    public TweetEntities entities;

    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
