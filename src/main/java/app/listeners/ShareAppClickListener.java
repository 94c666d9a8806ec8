/*
 * Click handler on the main screen that calls AppUtils.shareApp with the main activity;
 * SettingsShareAppClickListener makes the same call from the settings screen.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class ShareAppClickListener implements View.OnClickListener {

    public final Main_New_Activity activity;

    @Override
    public final void onClick(View it) {
        // Sharing is left entirely to AppUtils.shareApp.
        AppUtils.shareApp(activity);
    }

    public ShareAppClickListener(Main_New_Activity activity) {
        this.activity = activity;
    }
}
