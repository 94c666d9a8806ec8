package app.media;

import d.i.b.b.a.l_2;

import video.downloader.freevideodownloader.AppOpenManager;

/**
 * Keeps AppOpenManager.adShowing current and starts the next load once an ad closes.
 */
public class AppOpenAdCallback extends l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(d.i.b.b.a.a loadAdError) {
    }

    @Override
    public void c() {
        AppOpenManager.adShowing = true;
    }

    @Override
    public void a() {
        // appOpenAd is cleared and the flag reset before loadAd, so the new load starts with no ad
        // held; exceptions are only printed.
        try {
            appOpenManager.appOpenAd = null;
            AppOpenManager.adShowing = false;
            appOpenManager.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
