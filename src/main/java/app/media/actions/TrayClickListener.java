package app.media.actions;

import android.view.View;

import app.gartaro.InstaFragment;
import app.gartaro.ItemHolder;
import app.media.AppUtils;
import app.media.PrefsManager;
import video.downloader.freevideodownloader.model.story.ModelTray;

/**
 * Fetches the stories of the tapped tray's user, sending the stored session as a cookie.
 */
public final class TrayClickListener implements View.OnClickListener {
    public final TrayAdapter adapter;
    public final int position;

    public TrayClickListener(TrayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TrayAdapter adapter = this.adapter;
        int position = this.position;
        ItemHolder itemHolder = adapter.itemHolder;
        ModelTray tray = adapter.trays.get(position);
        InstaFragment fragment = itemHolder.callback.this$0;
        // The user pk is sent as its decimal text.
        String userId = String.valueOf(tray.getUser().getPk());
        try {
            if (new AppUtils(fragment.context).isNetworkAvailable()) {
                // With no fetcher nothing happens and the progress layout is not shown. Missing
                // prefs give empty values, e.g. "ds_user_id=; sessionid=".
                if (fragment.storyFetcher != null) {
                    fragment.progressLayout.setVisibility(0);
                    // Request the user's stories with the stored login cookie
                    fragment.storyFetcher.fetchStories(fragment.storiesObserver, userId,
                            "ds_user_id=" + PrefsManager.getInstance(fragment.context).preferences.getString("user_id", "") + "; sessionid="
                            + PrefsManager.getInstance(fragment.context).preferences.getString("session_id", ""));
                }
            } else {
                // When offline, the fragment's own handler runs instead of a fetch.
                fragment.onNetworkUnavailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
