/*
 * Click handler that picks its page by index. It reads a URL from the splash screen's static
 * interstitial ad and opens it in a Custom Tab through CustomTabActivityHelper, with a
 * WebviewFallback passed as the fallback.
 */
package video.downloader.freevideodownloader.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import video.downloader.freevideodownloader.game.CustomTabActivityHelper;
import video.downloader.freevideodownloader.game.WebviewFallback;

/**
 * Opens a page of the cross-promotion interstitial shown by Activity_Qureka_Interstitial_Ads:
 * index 5 (the info icon) its information page, any other (1, the ad image) its call-to-action page.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;

    public IndexedClickListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 5 is tested: index 5 reads getAdInfo, and 1, 3 or any other value reads
        // getAdCallToActionUrl.
        String url = index == 5 ? Activity_SplashScreen.interstitialAd.getAdInfo() : Activity_SplashScreen.interstitialAd.getAdCallToActionUrl();
        CustomTabActivityHelper.openCustomTab(activity, new CustomTabsIntent.Builder().build(), Uri.parse(url), new WebviewFallback());
    }
}
