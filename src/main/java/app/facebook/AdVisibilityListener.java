package app.facebook;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The ad frame becomes visible only when onAdLoaded runs; onAdFailedToLoad hides it.
 */
public class AdVisibilityListener extends AdListener {
  public final FacebookFragment host;

  public AdVisibilityListener(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {

    this.host.frameLayout.setVisibility(View.GONE);
  }

  @Override
  public void onAdLoaded() {
    this.host.frameLayout.setVisibility(View.VISIBLE);
  }
}
