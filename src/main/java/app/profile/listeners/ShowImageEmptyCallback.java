/*
 * Volley error listener for the profile image screen. On any failure it calls showImage with an
 * empty string instead of a picture address.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageEmptyCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.showImage("");
    }

    public ShowImageEmptyCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
