/*
 * Shows an app-open ad each time the app returns to the foreground, and preloads the next one. The
 * constructor registers with the process lifecycle, which drives onStart, and with the
 * per-activity callbacks, which keep currentActivity pointing at the activity the ad is shown
 * over. onStart shows the cached appOpenAd unless adDisabled or the static adShowing flag is set.
 * Otherwise it calls loadAd, which requests an ad only when none is cached.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.media.AppOpenAdCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    // Class variables
    public static boolean adShowing = false;
    public final MyApplicationClass application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public Boolean adDisabled = false;
    public Boolean isShowingAd = false;
    public boolean interstitialShown = false;

    public AppOpenManager(MyApplicationClass application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the first activity starts after the app was in
        // the background, not for every activity, so onStart runs once per return to the
        // foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        try {
            if (appOpenAd != null) {
                // Checking to see if appOpenAd is not null
                return;
            }

            // Callback function that is invoked when the ad has been loaded
            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        // A failed load leaves appOpenAd null, so the next onStart requests a new
                        // ad.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            // Kept for the next ON_START, which uses it instead of loading
                            // another.
                            appOpenAd = ad;
                            new Date().getTime();
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            // The unit id comes from the "Admob_open_Id" preference, which
            // MyApplicationClass.setOpenAdId writes, and falls back to the bundled resource id.
            // MyApplicationClass.onCreate sets prefs only after it builds this object, so loadAd
            // must not be called from the constructor.
            AppOpenAd.load(this.application, MyApplicationClass.prefs.getString("Admob_open_Id", MyApplicationClass.appContext.getString(R.string.open_app_ad_id)), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While adDisabled is true, onStart neither shows nor loads an ad.
        // Activity_MyPhotoCreation sets it when its interstitial threshold is reached.
        if (!adDisabled) {
            if (!adShowing) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
                    appOpenAd.show(currentActivity);
                    return;
                }
            }
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even when a different activity is current.
        // It stays null until the next start or resume sets it again.
        currentActivity = null;
    }
}
