// Stand-in for the Google Mobile Ads SDK (not served by the registry): every load with an ad unit id delivers a plain ad, nothing is fetched.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
