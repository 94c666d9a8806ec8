package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

/**
 * Volley error listener that sends every failed request on the loading screen to the activity's
 * onSearchFailed. The details carried by the error are ignored.
 */
public final class LoadingProfilesFailCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.onSearchFailed();
    }

    public LoadingProfilesFailCallback(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
