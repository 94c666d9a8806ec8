/*
 * Click handler for the home screen: it adds one to the shared ad-click counter, opens
 * Twitter_Activity from the fragment's host activity, and then asks the fragment to show an
 * interstitial ad.
 */
package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;
import app.media.AppUtils;

public final class TwitterOpenListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        fragment.startActivity(new Intent(fragment.requireActivity(), Twitter_Activity.class));
        fragment.showInterstitialAd();
    }

    public TwitterOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
