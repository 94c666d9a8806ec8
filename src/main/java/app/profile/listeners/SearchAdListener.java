/*
 * Ad listener for the search screen whose constructor and both callbacks are empty, so an ad
 * loading or failing has no effect here.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public class SearchAdListener extends com.google.android.gms.ads.AdListener {

    public SearchAdListener(Activity_SearchProfiles activity) {
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }

    @Override
    public void onAdLoaded() {
    }
}
