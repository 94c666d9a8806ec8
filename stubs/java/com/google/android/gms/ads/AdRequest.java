// Stand-in for the Google Mobile Ads SDK (not served by the registry): every load with an ad unit id delivers a plain ad, nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    /**
     * This builder takes no keywords or extras, unlike the SDK's.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
