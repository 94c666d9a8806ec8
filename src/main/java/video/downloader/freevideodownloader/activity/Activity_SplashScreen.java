package video.downloader.freevideodownloader.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import d.i.b.b.a.f;
import d.i.b.b.a.z.b.g1;
import d.i.b.b.g.a.bf0;
import d.i.b.b.g.a.e50;
import d.i.b.b.g.a.gt;
import d.i.b.b.g.a.ht;
import d.i.b.b.g.a.it;
import d.i.b.b.g.a.j50;
import d.i.b.b.g.a.jt;
import d.i.b.b.g.a.ou;
import d.i.b.b.g.a.sq;
import d.i.b.b.g.a.wu;

import j.b.c.h_2;

import java.util.Objects;

import t.b0;

import app.listeners.AdsConfigCallback;
import app.listeners.IgnoreAdListener;
import app.listeners.SplashAdCallback2;
import app.listeners.SplashLaunchRunnable;
import app.listeners.SplashLayoutTask;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;

public class Activity_SplashScreen extends h_2 {
    public static final int INITIAL_STATE = 0;
    /**
     * Same storage pair as Activity_Permission.
     */
    public final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public d.i.b.b.a.u.a appOpenAd = null;

    public final boolean hasPermission(String str) {
        if ((Build.VERSION.SDK_INT > 22) && j.i.c.a.a(this, str) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On the UI thread, runOnUiThread runs the task at once, so the layout is set up before
        // the ad and config work below.
        runOnUiThread(new SplashLayoutTask(this));
        // Mobile Ads SDK initialization, inlined
        IgnoreAdListener listener = IgnoreAdListener.INSTANCE;
        jt manager = jt.a();
        // Everything below runs under manager.b. While d_4 is set, later listeners are only
        // queued; once e is set, a listener is called immediately with manager.c().
        synchronized (manager.b) {
            if (manager.d_4) {
                jt.a().a_4.add(listener);
            } else if (manager.e) {
                listener.a(manager.c());
            } else {
                // d_4 is set before the work starts, so a second onCreate during setup only queues
                // its listener.
                manager.d_4 = true;
                jt.a().a_4.add(listener);
                try {
                    if (e50.b == null) {
                        e50.b = new e50();
                    }
                    e50.b.a(this, null);
                    manager.d(this);
                    manager.c.v0(new it(manager));
                    manager.c.U0(new j50());
                    manager.c.b();
                    manager.c.b2(null, new d.i.b.b.e.b<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    wu.a(this);
                    ou<Boolean> flag = wu.i3;
                    // Unless the flag is on or manager.b() ends in "0", the listener is completed
                    // through a posted gt instead.
                    if (!sq.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        g1.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new ht(manager);
                        bf0.b.post(new gt(manager, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and the splash continues without ads being
                    // initialised.
                    g1.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        b0.b builder = new b0.b();
        builder.a("https://config-server.example/api/");
        t.h0.a.a converterFactory = t.h0.a.a.c();
        builder.d.add(converterFactory);
        // The config response is handed to AdsConfigCallback.
        builder.b().b(APIInterFace.class).getads(61).M(new AdsConfigCallback(this));
        try {
            SplashAdCallback2 splashAdCallback2 = new SplashAdCallback2(this);
            // The ad unit id stored under "Admob_open_Id" takes priority over the bundled string
            // resource.
            String adUnitId = MyApplicationClass.prefs.getString("Admob_open_Id", MyApplicationClass.appContext.getString(R.string.open_app_ad_id));
            f.a requestBuilder = new f.a();
            d.i.b.b.a.u.a.a(this, adUnitId, new f(requestBuilder), 1, splashAdCallback2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The next screen is started after 5000 ms, whatever the ad outcome.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 5000L);
    }

    @Override
    public void onStop() {
        // 128 is FLAG_KEEP_SCREEN_ON; the flag is cleared once the splash is no longer visible.
        getWindow().clearFlags(128);
        super.onStop();
    }

    /**
     * Back is ignored, so the splash cannot be left before the launch runnable fires.
     */
    @Override
    public void onBackPressed() {
    }
}
