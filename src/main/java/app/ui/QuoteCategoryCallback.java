/*
 * Receives the caption category response and fills the shared static category list of the home
 * screen. On success it keeps the categories that have quotes, shows them in a three-column grid,
 * hides the progress view and runs QuoteSeeder 500 ms later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Activity_Home_Caption;
import video.downloader.freevideodownloader.captions.Model.ModelCaption;

public class QuoteCategoryCallback implements Callback<ModelCaption> {

    public final Activity_Home_Caption activity;

    @Override
    public void onResponse(Call<ModelCaption> call, Response<ModelCaption> response) {
        try {
            // A non-200 code, a missing body or a false status changes nothing, so the progress
            // view stays visible.
            if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                if (Activity_Home_Caption.captions.size() > 0) {
                    Activity_Home_Caption.captions.clear();
                }
                for (int i = 0; i < response.body().getData().size(); i++) {
                    // Empty categories are skipped, which keeps QuoteSeeder's random pick within a
                    // category above a zero bound. For example, quote counts of 4, 0 and 2 leave
                    // two categories.
                    if (response.body().getData().get(i).getQuote().size() > 0) {
                        Activity_Home_Caption.captions.add(response.body().getData().get(i));
                    }
                }
                activity.recyclerView = activity.findViewById(R.id.rcvCategory);
                activity.adapter = new CategoryAdapter(activity, Activity_Home_Caption.captions);
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                activity.recyclerView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                (activity.findViewById(R.id.progress)).setVisibility(View.GONE);
                final Handler quoteSeeder = new Handler();
                quoteSeeder.postDelayed(new QuoteSeeder(this), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Call<ModelCaption> call, Throwable t) {
        (activity.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
        (activity.findViewById(R.id.progress)).setVisibility(View.GONE);
    }
    
    public QuoteCategoryCallback(Activity_Home_Caption quoteActivity) {
        this.activity = quoteActivity;
    }
}
