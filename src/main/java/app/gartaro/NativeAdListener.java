/*
 * Keeps each loaded native ad on the InstaFragment, inflates small_native, has the fragment fill
 * it and puts it in place of whatever adContainer held.
 */
package app.gartaro;

import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.downloader.freevideodownloader.R;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final InstaFragment owner;

    public NativeAdListener(InstaFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        InstaFragment  instaFragment = owner;
        // Stored before the try, so the fragment holds the ad even if inflating or filling the
        // view fails.
        instaFragment.nativeAd = ad;
        try {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(instaFragment.hostContext).inflate(R.layout.small_native, null);
            instaFragment.populateNativeAd(ad, adView);
            instaFragment.adContainer.removeAllViews();
            instaFragment.adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
