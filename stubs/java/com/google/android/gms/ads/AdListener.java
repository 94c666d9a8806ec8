// Stand-in for the Google Mobile Ads SDK (not served by the registry): ads never fill.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
