package app.listeners;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public class InterstitialAdCallback extends d.i.b.b.a.l_2 {
        public final Main_New_Activity.InterstitialLoadCallback callback;

        public InterstitialAdCallback(Main_New_Activity.InterstitialLoadCallback callback) {
            this.callback = callback;
        }

        /**
         * Resets the showing flag and clears the shared static ad before loadInterstitialAd, so
         * the reload never sees the old ad.
         */
        @Override // d.i.b.b.a.l_2
        public void a() {
            MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
            Main_New_Activity.interstitialAd = null;
            AppUtils.showAds = false;
            callback.this$0.loadInterstitialAd();
        }

        /**
         * Only the showing flag is reset; the static ad reference is kept.
         */
        @Override // d.i.b.b.a.l_2
        public void b(d.i.b.b.a.a adError) {
            MyApplicationClass.appOpenManager.isShowingAd = Boolean.FALSE;
        }

        /**
         * Only the static ad reference is cleared; flags stay as they are.
         */
        @Override // d.i.b.b.a.l_2
        public void c() {
            Main_New_Activity.interstitialAd = null;
        }
    }
