// Stand-in for the Google Mobile Ads SDK (not served by the registry): every load delivers a plain ad, nothing is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
