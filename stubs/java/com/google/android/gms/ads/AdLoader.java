// Stand-in for the Google Mobile Ads SDK (not served by the registry): every load with an ad unit id delivers a plain ad, nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final String adUnitId;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (StandInAds.failsWithoutUnit(adUnitId, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        })) return;
        StandInAds.post(() -> {
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new NativeAd() {
                    public String getHeadline() {
                        return "Stand-in ad";
                    }

                    public String getCallToAction() {
                        return "Open";
                    }

                    public String getBody() {
                        return "A plain ad of the ad SDK's stand-in.";
                    }

                    public Image getIcon() {
                        return null;
                    }

                    public void destroy() {
                    }
                });
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private final String adUnitId;

        /**
         * context goes unused here, unlike in the SDK's Builder.
         */
        public Builder(Context context, String adUnitID) {
            this.adUnitId = adUnitID;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
