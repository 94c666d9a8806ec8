package app.gartaro;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The fallback image is shown when the ad fails to load and hidden once it loads.
 */
public class ImageAdListener extends AdListener {
    public final ImageView imageView;

    public ImageAdListener(HomeFragment owner, ImageView imageView){
        super();
        this.imageView = imageView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        imageView.setVisibility(View.GONE);
    }
}
