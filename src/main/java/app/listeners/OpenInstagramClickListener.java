/*
 * Launches the Instagram app from the Instagram screen by passing its package name to
 * AppUtils.launchApp. What happens when that app is not installed depends on that helper.
 */
package app.listeners;

import android.view.View;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;

public final class OpenInstagramClickListener implements View.OnClickListener {
    public final Activity_Instagram_Main activity;

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(activity, "com.instagram.android");
    }

    public OpenInstagramClickListener(Activity_Instagram_Main activity_Instagram_Main) {
        this.activity = activity_Instagram_Main;
    }
}
