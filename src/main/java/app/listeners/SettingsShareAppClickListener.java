/*
 * Click handler on the settings screen that passes its activity to AppUtils.shareApp, the same
 * call ShareAppClickListener makes from the main screen.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Setting;

public final class SettingsShareAppClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingsShareAppClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_Setting activity = this.activity;
        AppUtils.shareApp(activity);
    }
}
