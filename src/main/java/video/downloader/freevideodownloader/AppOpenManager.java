package video.downloader.freevideodownloader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import d.i.b.b.a.f;
import d.i.b.b.a.m_2;
import d.i.b.b.a.u.a;

import j.p.e;
import j.p.i_2;
import j.p.r_2;
import j.p.s_2;

import java.util.Date;

import app.media.AppOpenAdCallback;

/**
 * Tracks the activity most recently started or resumed so the ON_START handler has an activity to
 * pass along with the held ad.
 */
public class AppOpenManager implements i_2, Application.ActivityLifecycleCallbacks {

    // Class variables
    public static boolean adShowing = false;
    public final MyApplicationClass application;
    public a appOpenAd = null;
    public Activity currentActivity;
    public Boolean adDisabled = false;

    public AppOpenManager(MyApplicationClass application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        s_2.v.s.a(this);
    }

    /**
     * A non-null appOpenAd makes this return at once, so at most one ad is held; nothing in this
     * class sets it back to null.
     */
    public void loadAd() {
        try {
            if (appOpenAd != null) {
                // Checking to see if appOpenAd is not null
                return;
            }

            // Callback function that is invoked when the ad has been loaded
            a.a_2 AppOpenAdLoadCallback =
                    new a.a_2() {
                        @Override
                        public void a(m_2 loadAdError) {
                        }

                        @Override
                        public void b(Object loaded) {
                            // Called when an app open ad has loaded.
                            a ad = (a) loaded;
                            // Kept for the next ON_START, which uses it instead of loading
                            // another.
                            appOpenAd = ad;
                            new Date().getTime();
                        }
                    };
            f request = new f(new f.a());
            // The id saved under "Admob_open_Id" wins; the bundled resource id is used only when
            // that key is absent. This needs MyApplicationClass.prefs, which onCreate assigns just
            // after constructing this manager.
            a.a(this.application, MyApplicationClass.prefs.getString("Admob_open_Id", MyApplicationClass.appContext.getString(R.string.open_app_ad_id)), request, 1, AppOpenAdLoadCallback);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Disabled means nothing happens. A held ad with none showing goes to currentActivity, and the
     * method returns without loading. Otherwise loadAd runs, which returns early while an ad is
     * still held.
     */
    @r_2(e.a.ON_START)
    public void onStart() {
        String currentActivityText = "" + currentActivity;
        if (!adDisabled) {
            if (!adShowing) {
                if (appOpenAd != null) {
                    appOpenAd.b(new AppOpenAdCallback(this));
                    appOpenAd.c(currentActivity);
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
        // Left null after any destroy until the next start or resume; onStart passes it on as is.
        currentActivity = null;
    }
}
