/*
 * Back-button click handler for the history screen. It increments the shared ad click counter
 * before delegating to the activity's usual back navigation.
 */
package app.profile.listeners;

import app.media.AppUtils;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class HistoryProfilesBackClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        AppUtils.adClickCount += 1;
        activity.onBackPressed();
    }

    public HistoryProfilesBackClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
