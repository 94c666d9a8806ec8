package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

/**
 * Volley error listener for the profile-loading screen. It answers every request failure by
 * calling the activity's ensureLogin, whatever the error's kind or status.
 */
public final class LoadingProfilesEmptyCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.ensureLogin();
    }

    public LoadingProfilesEmptyCallback(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
