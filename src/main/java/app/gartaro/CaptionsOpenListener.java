/*
 * Click handler for the home screen: it adds one to the shared ad-click counter, opens
 * Activity_Home_Caption from the fragment's host activity, and then asks the fragment to show an
 * interstitial ad.
 */
package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.captions.Activity_Home_Caption;
import app.media.AppUtils;

public final class CaptionsOpenListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // The counter is a static field, shared with the other listeners here that open screens.
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        fragment.startActivity(new Intent(fragment.requireActivity(), Activity_Home_Caption.class));
        fragment.showInterstitialAd();
    }

    public CaptionsOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
