/*
 * Receives the outcome of loading the splash screen's app-open ad. On success it stores the ad on
 * the splash activity and attaches a full-screen callback built around this loader. On failure it
 * clears the stored ad and resets the application-wide manager's isShowingAd flag, so that flag
 * does not stay set.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;

public class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final Activity_SplashScreen splashScreen;

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        splashScreen.appOpenAd = null;
        MyApplicationClass.appOpenManager.isShowingAd = false;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // SplashLaunchRunnable shows this stored ad instead of navigating.
        splashScreen.appOpenAd = appOpenAd;
        // SplashAdCallback gets this loader, and through it splashScreen, so it can react to the
        // ad's full-screen events.
        appOpenAd.setFullScreenContentCallback(new SplashAdCallback(this));
    }


    public SplashAdLoadCallback(Activity_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

}
