/*
 * Click handler bound to one Main_New_Activity: each tap raises a process-wide counter in
 * AppUtils, then starts the settings screen with an explicit Intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Setting;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

/**
 * Opens settings from the main screen and counts the tap in the shared AppUtils.adClickCount.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Main_New_Activity mainActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity activity = this.mainActivity;
        // Raised before the start call, so the count grows even if opening the settings screen
        // throws.
        AppUtils.adClickCount++;
        activity.startActivity(new Intent(activity, Activity_Setting.class));
    }

    public SettingsClickListener(Main_New_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
