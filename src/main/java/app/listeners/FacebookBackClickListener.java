package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;

/**
 * Back button on the Facebook screen.
 */
public final class FacebookBackClickListener implements View.OnClickListener {
    public final Activity_Main_Facebook activity;

    @Override
    public final void onClick(View view) {
        // The press is counted in the shared AppUtils.adClickCount before the back handling runs.
        AppUtils.adClickCount++;
        this.activity.onBackPressed();
    }

    public FacebookBackClickListener(Activity_Main_Facebook activity_Main_Facebook) {
        this.activity = activity_Main_Facebook;
    }
}
