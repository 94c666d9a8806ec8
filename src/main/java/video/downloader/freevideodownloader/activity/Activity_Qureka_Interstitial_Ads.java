/*
 * Shows a full-screen ad built from Activity_SplashScreen's static interstitialAd: its headline
 * fills a text view and Glide loads its media into an image view. Four views get click listeners,
 * each built from an index and this activity.
 */
package video.downloader.freevideodownloader.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import base.BaseActivity;

import video.downloader.freevideodownloader.R;

public class Activity_Qureka_Interstitial_Ads extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_interstitial_ads);
        ((TextView) findViewById(R.id.tvAds)).setText(Activity_SplashScreen.interstitialAd.getAdHeadline());
        Glide.with(this).load(Activity_SplashScreen.interstitialAd.getAdMedia()).into((AppCompatImageView) findViewById(R.id.interstitialImg));
        findViewById(R.id.interstitialImg).setOnClickListener(new IndexedClickListener(1, this));
        findViewById(R.id.tvAds).setOnClickListener(new IndexedTapListener(3, this));
        findViewById(R.id.img_info).setOnClickListener(new IndexedClickListener(5, this));
        findViewById(R.id.closeAds).setOnClickListener(new IndexedTapListener(5, this));
    }
}
