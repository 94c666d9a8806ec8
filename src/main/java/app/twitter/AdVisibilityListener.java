/*
 * Shows or hides the download fragment's ad container according to how an ad load ends. A failed
 * load sets the frame to GONE so it takes no layout space, and a successful load makes it visible.
 */
package app.twitter;

import android.view.View;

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
        fragment.adFrame.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        fragment.adFrame.setVisibility(View.VISIBLE);
    }
}
