package app.listeners;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;

public class SplashAdCallback2 extends d.i.b.b.a.u.a.a_2 {

    public final Activity_SplashScreen splashScreen;

    @Override
    public void a(d.i.b.b.a.m_2 loadError) {
        splashScreen.appOpenAd = null;
        MyApplicationClass.adManager.isShowingAd = false;
    }

    @Override
    public void b(Object loadedAd) {
        // SplashLaunchRunnable shows this stored ad instead of navigating.
        d.i.b.b.a.u.a appOpenAd = (d.i.b.b.a.u.a) loadedAd;
        splashScreen.appOpenAd = appOpenAd;
        appOpenAd.b(new SplashAdContentCallback(this));
    }


    public SplashAdCallback2(Activity_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

}
