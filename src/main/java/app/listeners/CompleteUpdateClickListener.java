/*
 * Click handler that asks the main activity's Play Core update manager to finish installing an
 * update that has already been downloaded.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class CompleteUpdateClickListener implements View.OnClickListener {

    public final Main_New_Activity activity;

    @Override
    public final void onClick(View it) {
        // Completes the downloaded update. Nothing happens while appUpdateManager is null.
        AppUpdateManager manager = activity.appUpdateManager;
        if (manager != null) {
            manager.completeUpdate();
        }
    }

    public CompleteUpdateClickListener(Main_New_Activity activity) {
        this.activity = activity;
    }
}
