package app.twitter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdVisibilityListener extends AdListener {
    public final TwitterDownloadFragment fragment;

    public AdVisibilityListener(TwitterDownloadFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // 8 equals View.GONE, which removes the frame from layout.
        fragment.adFrame.setVisibility(8);
    }

    @Override
    public void onAdLoaded() {
        // 0 equals View.VISIBLE.
        fragment.adFrame.setVisibility(0);
    }
}
