/*
 * Opens the saved-profiles history screen from the search screen. It first increments the shared
 * ad click counter, which the back-button handlers also increase.
 */
package app.profile.listeners;

import android.content.Intent;

import app.media.AppUtils;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class SearchProfilesHistoryClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        AppUtils.adClickCount += 1;
        // No intent flags are set, so the search activity stays on the back stack beneath history.
        activity.startActivity(new Intent(activity, Activity_HistoryProfiles.class));
    }

    public SearchProfilesHistoryClick(Activity_SearchProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_SearchProfiles activity;
}
