/*
 * Volley error listener that answers a failed request on the loading screen by retrying the search
 * through the activity's searchWithCookie. The error's details are ignored.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;

public final class LoadingProfilesRetryCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.searchWithCookie();
    }

    public LoadingProfilesRetryCallback(Activity_LoadingProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_LoadingProfiles activity;
}
