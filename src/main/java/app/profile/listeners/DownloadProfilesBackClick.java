/*
 * Back-button click handler for the downloaded-profiles screen. It increments the shared ad click
 * counter first, then runs the activity's normal back navigation.
 */
package app.profile.listeners;

import app.media.AppUtils;
import video.downloader.freevideodownloader.dp_download.activities.Activity_DownloadProfiles;

public final class DownloadProfilesBackClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        AppUtils.adClickCount += 1;
        activity.onBackPressed();
    }
    public DownloadProfilesBackClick(Activity_DownloadProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_DownloadProfiles activity;
}
