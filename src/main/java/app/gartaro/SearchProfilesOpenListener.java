package app.gartaro;

import android.content.Intent;

import java.util.Objects;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;
import app.media.AppUtils;

public final class SearchProfilesOpenListener implements android.view.View.OnClickListener {
    public final BaseFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        BaseFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Counts the click before opening Activity_SearchProfiles. The interstitial is requested
        // after the activity start call.
        AppUtils.adClickCount = AppUtils.adClickCount + 1;
        fragment.G0(new Intent(fragment.s0(), Activity_SearchProfiles.class));
            fragment.showInterstitialAd();
    }

    public SearchProfilesOpenListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
