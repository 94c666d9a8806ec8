package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Setting;

/**
 * Back button on the settings screen.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    @Override
    public final void onClick(View view) {
        // The press is counted in the shared AppUtils.adClickCount before the normal back
        // handling runs.
        AppUtils.adClickCount++;
        this.activity.onBackPressed();
    }

    public SettingBackClickListener(Activity_Setting activity_Setting) {
        this.activity = activity_Setting;
    }
}
