/*
 * Moves on from the splash screen once its full-screen ad is dismissed or fails to show. Both
 * cases go through onAdDismissedFullScreenContent. That method starts the main screen when both
 * permissions are granted and the permission screen otherwise, uses a fade, clears the app-wide
 * isShowingAd flag and finishes the splash activity. The splash activity is reached through the
 * SplashAdLoadCallback passed in.
 */
package app.listeners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Permission;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public class SplashAdCallback extends FullScreenContentCallback {
    public final SplashAdLoadCallback holder;

    public SplashAdCallback(SplashAdLoadCallback splashAdCallback) {
        this.holder = splashAdCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The fade options are built first and passed to startActivity as a bundle.
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this.holder.splashScreen, R.anim.fade_in, R.anim.fade_out);
        Activity_SplashScreen splashScreen = this.holder.splashScreen;
        Activity activity;
        Intent intent;
        // Go to the main screen only when both permissions are granted
        if (splashScreen.hasPermission(splashScreen.PERMISSIONS[0]) && splashScreen.hasPermission(splashScreen.PERMISSIONS[1])) {
            activity = this.holder.splashScreen;
            intent = new Intent(this.holder.splashScreen, Main_New_Activity.class);
        } else {
            activity = this.holder.splashScreen;
            intent = new Intent(this.holder.splashScreen, Activity_Permission.class);
        }
        activity.startActivity(intent, makeCustomAnimation.toBundle());
        MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
        // Finishing the splash screen after the next screen starts means back does not return to
        // it.
        this.holder.splashScreen.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // On this path the ad reference is dropped and the flag cleared, then the splash screen is
        // left as after a dismissed ad.
        this.holder.splashScreen.appOpenAd = null;
        MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
        onAdDismissedFullScreenContent();
    }
}
