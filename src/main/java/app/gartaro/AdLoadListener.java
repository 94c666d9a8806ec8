/*
 * Shows the fragment's ad container when an ad loads and hides it when loading fails, so a failed
 * ad takes up no space in the layout.
 */
package app.gartaro;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadListener extends AdListener {
    public final InstaFragment host;

    public AdLoadListener(InstaFragment instaFragment) {
        this.host = instaFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        host.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        host.adContainer.setVisibility(View.VISIBLE);
    }
}
