/*
 * Receives a loaded native ad, keeps it on the fragment, and puts a freshly inflated small native
 * ad view into the fragment's ad frame.
 */
package app.twitter;

import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.downloader.freevideodownloader.R;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final TwitterDownloadFragment fragment;

    public NativeAdLoader(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TwitterDownloadFragment fragment = this.fragment;
        // The ad is stored before inflation, so the fragment keeps it even if building the view
        // below fails.
        fragment.nativeAd = nativeAd;
        try {
            NativeAdView view = (NativeAdView) LayoutInflater.from(fragment.context).
                    inflate(R.layout.small_native, null);
            fragment.populateNativeAdView(nativeAd, view);
            // Clearing the frame first leaves exactly one ad view in it after each successful
            // load.
            fragment.adFrame.removeAllViews();
            fragment.adFrame.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
