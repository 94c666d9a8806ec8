/*
 * Opens the hashtag screen from the home fragment and then lets the fragment decide whether to
 * show an interstitial.
 */
package app.gartaro;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;

public final class HashtagClickListener implements View.OnClickListener {
    public final HomeFragment host;

    @Override
    public final void onClick(View v) {
        HomeFragment host = this.host;
        Objects.requireNonNull(host);

        // The tap is counted before showInterstitialAd runs, so this tap is included in that
        // method's threshold check.
        AppUtils.adClickCount++;
        Intent intent = new Intent(host.requireActivity(), Home_Hash_Activity.class);
        host.startActivity(intent);
        host.showInterstitialAd();
    }

    public HashtagClickListener(HomeFragment host) {
        this.host = host;
    }
}
