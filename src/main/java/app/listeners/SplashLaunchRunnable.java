/*
 * Final splash step: a loaded app-open ad is shown and the shared manager's isShowingAd flag set;
 * otherwise the splash fades to Main_New_Activity when both PERMISSIONS entries are granted, or to
 * Activity_Permission if either is missing, then finishes.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Permission;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class SplashLaunchRunnable implements Runnable {

    public final Activity_SplashScreen activity;

    @Override
    public final void run() {

        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out);

        // In the ad branch the splash stays open and this runnable does not navigate.
        if (activity.appOpenAd!=null){
            activity.appOpenAd.show(activity);
            MyApplicationClass.appOpenManager.isShowingAd = true;
        }else {
            activity.startActivity(activity.hasPermission(activity.PERMISSIONS[0]) && activity.hasPermission(activity.PERMISSIONS[1]) ? new Intent(activity, Main_New_Activity.class) : new Intent(activity, Activity_Permission.class), options.toBundle());
            activity.finish();
        }

    }

    public SplashLaunchRunnable(Activity_SplashScreen activity) {
        this.activity = activity;
    }
}
