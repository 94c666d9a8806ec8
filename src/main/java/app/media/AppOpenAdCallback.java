/*
 * Full-screen callbacks for the app-open ad held by AppOpenManager. Showing sets the static
 * adShowing flag. Dismissal clears the held ad, resets the flag and asks the manager to load the
 * next ad.
 */
package app.media;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.downloader.freevideodownloader.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.adShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        try {
            appOpenManager.appOpenAd = null;
            AppOpenManager.adShowing = false;
            appOpenManager.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
