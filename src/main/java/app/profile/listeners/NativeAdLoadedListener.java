/*
 * Callback that shows a newly loaded native ad in a given container on the search screen. It
 * destroys the ad the activity held before and stores the new one in the activity's nativeAd
 * field, so the next load can destroy it in turn. It then inflates the ad layout, registers the
 * asset views with the NativeAdView, fills them from the ad, binds the ad and swaps the view into
 * the container.
 */
package app.profile.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;


import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity_SearchProfiles activity;
    public final FrameLayout adContainer;

    public NativeAdLoadedListener(Activity_SearchProfiles activity2, FrameLayout frameLayout) {
        this.activity = activity2;
        this.adContainer = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity_SearchProfiles activity = this.activity;
        FrameLayout adContainer = this.adContainer;
        // Release the previously shown ad before replacing it
        NativeAd previousAd = activity.nativeAd;
        // The field is null on the first load, so there is nothing to destroy.
        if (previousAd != null) {
            previousAd.destroy();
        }
        activity.nativeAd = nativeAd;
        // The layout is inflated with no parent and is attached to the container only at the end,
        // after it is fully filled.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.unifiednativead, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = (ImageView) adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);
        headlineView.setText(nativeAd.getHeadline());
        // A missing call-to-action is made INVISIBLE, so it keeps its space. A missing icon below
        // is made GONE and takes no space.
        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        bodyView.setText(nativeAd.getBody());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }
        // The ad is bound only after its asset views are registered and filled above.
        adView.setNativeAd(nativeAd);
        // Clearing the container first means it holds only the newest ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
