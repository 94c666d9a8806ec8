/*
 * Click handler for the home screen: it adds one to the shared ad-click counter, opens
 * Activity_SearchProfiles from the fragment's host activity, and then asks the fragment to show an
 * interstitial ad.
 */
package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;
import app.media.AppUtils;

public final class SearchProfilesOpenListener implements android.view.View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        HomeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        fragment.startActivity(new Intent(fragment.requireActivity(), Activity_SearchProfiles.class));
            // The ad request comes after the profile search screen has been started.
            fragment.showInterstitialAd();
    }

    public SearchProfilesOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
