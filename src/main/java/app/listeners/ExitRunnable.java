/*
 * Exit step for Main_New_Activity: opens Activity_Exit, closes the loading dialog, and shows the
 * preloaded interstitial on top when one exists and the activity isn't paused.
 */
package app.listeners;

import android.content.Intent;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_Exit;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class ExitRunnable implements Runnable {

    public final Main_New_Activity activity;

    @Override
    public final void run() {

        activity.startActivity(new Intent(activity, Activity_Exit.class));
        try {
            if (!activity.isFinishing() && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            if (Main_New_Activity.interstitialAd != null && !activity.isPaused) {
                Main_New_Activity.interstitialAd.show(activity);
                // Sets the shared app-open manager's isShowingAd flag while the interstitial is
                // up; exceptions in this block are ignored after Activity_Exit has started.
                MyApplicationClass.appOpenManager.isShowingAd = true;
            }
        } catch (Exception e) {

        }
    }

    public ExitRunnable(Main_New_Activity activity) {
        this.activity = activity;
    }
}
