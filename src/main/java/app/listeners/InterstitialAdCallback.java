/*
 * Reacts to an interstitial ad's full-screen lifecycle for Main_New_Activity. When the ad closes
 * or fails to show, it clears the app-open manager's isShowingAd flag. It drops the static
 * interstitialAd reference once the ad is shown or dismissed. After dismissal it also turns off
 * AppUtils.showAds and asks the activity to load the next interstitial.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public class InterstitialAdCallback extends FullScreenContentCallback {
        public final Main_New_Activity.InterstitialLoadCallback callback;

        public InterstitialAdCallback(Main_New_Activity.InterstitialLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
            Main_New_Activity.interstitialAd = null;
            AppUtils.showAds = false;
            // A new ad is requested only on dismissal, so a failed show leaves no ad loading from
            // this callback.
            callback.activity.loadInterstitialAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            Main_New_Activity.interstitialAd = null;
        }
    }
