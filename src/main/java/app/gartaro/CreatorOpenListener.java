/*
 * Click handler for the home screen: it adds one to the shared ad-click counter, opens
 * Activity_ScrollableTabs_Creater from the fragment's host activity, and then asks the fragment
 * for an interstitial ad.
 */
package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;
import app.media.AppUtils;

public final class CreatorOpenListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        fragment.startActivity(new Intent(fragment.requireActivity(), Activity_ScrollableTabs_Creater.class));
        // The new screen is started first, and the ad request comes after it.
        fragment.showInterstitialAd();
    }

    public CreatorOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
