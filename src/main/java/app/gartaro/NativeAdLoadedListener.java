/*
 * Callback run when a native ad loads. It stores the ad on the fragment, inflates the
 * unifiednativead layout, and registers its media, headline, body, call-to-action and icon views.
 * It then fills those views from the ad and puts the result into the given container. The fragment
 * and container are fixed at construction, so each listener serves one placement.
 */
package app.gartaro;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import video.downloader.freevideodownloader.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeFragment fragment;
    public final FrameLayout container;
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        HomeFragment fragment = this.fragment;
        FrameLayout container = this.container;
        // The fragment keeps a reference to the current ad in adBanner.
        fragment.adBanner = nativeAd;
        // The layout is inflated with a null parent, so it takes its layout params from the
        // container when addView is called.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.unifiednativead, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // CenterCropListener is told about child views the MediaView adds, such as the image or
        // video view it creates for the ad.
        mediaView.setOnHierarchyChangeListener(new CenterCropListener(fragment));
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);
        headlineView.setText(nativeAd.getHeadline());
        // A missing call to action hides the button with INVISIBLE, which keeps its space. A
        // missing icon uses GONE, which frees its space.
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
        // setNativeAd comes after every asset view is registered and filled, so the SDK can link
        // clicks and impressions to them.
        adView.setNativeAd(nativeAd);
        // Old content is removed first, so a later load replaces the ad rather than stacking a
        // second one.
        container.removeAllViews();
        container.addView(adView);

    }

    public NativeAdLoadedListener(HomeFragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }
}
