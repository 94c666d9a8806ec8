package video.downloader.freevideodownloader.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import base.BaseActivity;

import video.downloader.freevideodownloader.R;

public class Activity_Qureka_Interstitial_Ads extends BaseActivity {
    public static final int CLASS_ID = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain tvAds, interstitialImg, img_info and closeAds, because every
        // findViewById result is used without a null check.
        setContentView(R.layout.activity_interstitial_ads);
        ((TextView) findViewById(R.id.tvAds)).setText(Activity_SplashScreen.interstitialAd.getAdHeadline());
        com.bumptech.glide.b_2.b(this).c(this).o(Activity_SplashScreen.interstitialAd.getAdMedia()).I((AppCompatImageView) findViewById(R.id.interstitialImg));
        findViewById(R.id.interstitialImg).setOnClickListener(new IndexedClickListener(1, this));
        findViewById(R.id.tvAds).setOnClickListener(new IndexedTapListener(3, this));
        findViewById(R.id.img_info).setOnClickListener(new com.akexorcist.roundcornerprogressbar.a_2(5, this));
        findViewById(R.id.closeAds).setOnClickListener(new com.twitter.sdk.android.tweetui.internal.d_2(5, this));
    }
}
