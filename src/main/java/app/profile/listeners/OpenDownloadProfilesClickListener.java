/*
 * Click listener that opens the download-profiles screen from the search screen with an explicit
 * intent that has no extras. The search screen is not finished, so it stays on the back stack.
 */
package app.profile.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import video.downloader.freevideodownloader.dp_download.activities.Activity_DownloadProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class OpenDownloadProfilesClickListener implements View.OnClickListener {
    public final Activity_SearchProfiles activity;

    public OpenDownloadProfilesClickListener(Activity_SearchProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, Activity_DownloadProfiles.class));
    }
}
