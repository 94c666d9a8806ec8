/*
 * Receives a loaded native ad, keeps it on the host, fills the small_native layout through
 * populateAdView and makes that view the only child of the ad frame.
 */
package app.facebook;

import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.downloader.freevideodownloader.R;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
  public final FacebookFragment host;

  public NativeAdLoadListener(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
    host.nativeAd = unifiedNativeAd;
    try {
      NativeAdView adView = (NativeAdView) LayoutInflater.from(host.context).inflate(R.layout.small_native, null);
      host.populateAdView(unifiedNativeAd, adView);
      // Clearing first keeps repeated loads from stacking several ad views in the frame.
      host.frameLayout.removeAllViews();
      host.frameLayout.addView(adView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
