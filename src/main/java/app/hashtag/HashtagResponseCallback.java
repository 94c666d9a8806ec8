/*
 * Handles the Retrofit response for the hashtag home screen's categories. A successful reply
 * refills the static Home_Hash_Activity.categories list, puts a fresh HashtagAdapter over it on
 * the four-column grid and stops the refresh spinner. Retrofit on Android delivers the callback on
 * the main thread, so the views are touched directly. onFailure does nothing, which leaves the
 * list, grid and spinner as they were.
 */
package app.hashtag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;
import video.downloader.freevideodownloader.model.Hashtag_Model;

public class HashtagResponseCallback implements Callback<Hashtag_Model> {
    public final Home_Hash_Activity activity;

    public HashtagResponseCallback(Home_Hash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Hashtag_Model> call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<Hashtag_Model> call, Response<Hashtag_Model> response) {
        try {
            // Work proceeds only when the code is 200, the body is present and isStatus() is
            // true. Otherwise nothing changes, including the refresh spinner.
            if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                // Cleared before refilling so that a repeated refresh does not append a second
                // copy of every category.
                if (Home_Hash_Activity.categories.size() > 0) {
                    Home_Hash_Activity.categories.clear();
                }
                for (int i = 0; i < response.body().getData().size(); i++) {
                    // Categories with no hashtags get no cell. For example, six categories, one of
                    // them empty, give five cells.
                    if (response.body().getData().get(i).getHashtag().size() > 0) {
                        Home_Hash_Activity.categories.add(response.body().getData().get(i));
                    }
                }
                Home_Hash_Activity home_Hash_Activity = this.activity;
                // The activity is passed both as the context and as the listener, and the click
                // handler later casts the listener back to Home_Hash_Activity.
                home_Hash_Activity.hashtagAdapter = new HashtagAdapter(home_Hash_Activity, Home_Hash_Activity.categories, home_Hash_Activity);
                ((RecyclerView) this.activity.findViewById(R.id.grid)).setAdapter(this.activity.hashtagAdapter);
                ((RecyclerView) this.activity.findViewById(R.id.grid)).setLayoutManager(new GridLayoutManager(this.activity, 4));
                this.activity.swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
