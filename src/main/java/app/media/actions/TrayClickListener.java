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
        ItemHolder itemHolder = adapter.holder;
        ModelTray tray = adapter.trays.get(position);
        InstaFragment fragment = itemHolder.holder.fragment;
        // The user pk is sent as its decimal text.
        String userId = String.valueOf(tray.getUser().getPk());
        try {
            if (new AppUtils(fragment.hostContext).isNetworkAvailable()) {
                // With no client nothing happens and the progress layout is not shown. Missing
                // prefs give empty values, e.g. "ds_user_id=; sessionid=".
                if (fragment.apiClient != null) {
                    fragment.loadingBar.setVisibility(View.VISIBLE);
                    // Request the user's stories with the stored login cookie
                    fragment.apiClient.fetchStories(fragment.storyDetailCallback, userId,
                            "ds_user_id=" + PrefsManager.getInstance(fragment.hostContext).prefs.getString("user_id", "") + "; sessionid="
                            + PrefsManager.getInstance(fragment.hostContext).prefs.getString("session_id", ""));
                }
            } else {
                // When offline, the fragment's no-internet dialog shows instead of a fetch.
                fragment.showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
