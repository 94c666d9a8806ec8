/*
 * Volley error listener that passes any failed request to the loading screen's onSearchFailed and
 * drops the error details.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class LoadingProfilesErrorListener implements com.android.volley.Response.ErrorListener {
    public final Activity_LoadingProfiles activity;

    public LoadingProfilesErrorListener(Activity_LoadingProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.onSearchFailed();
    }
}
