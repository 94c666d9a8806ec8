// Stand-in for the Google Mobile Ads SDK (not served by the registry): every load with an ad unit id delivers a plain ad, nothing is fetched.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What the stand-in's ads share: answers come on the main looper; a shown ad is closed at once. */
public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * A load without an ad unit id fails, as the SDK's does: its error goes to onFailure on the
     * main looper and true is returned; otherwise nothing happens.
     */
    public static boolean failsWithoutUnit(String adUnitId, java.util.function.Consumer<LoadAdError> onFailure) {
        if (adUnitId != null && !adUnitId.isEmpty()) return false;
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty.", "com.google.android.gms.ads");
        post(() -> onFailure.accept(error));
        return true;
    }

    public static void showAndDismiss(FullScreenContentCallback callback) {
        if (callback != null) {
            // onAdImpression and onAdClicked never run here, though the SDK calls onAdImpression
            // for a shown ad.
            callback.onAdShowedFullScreenContent();
            post(callback::onAdDismissedFullScreenContent);
        }
    }
}
