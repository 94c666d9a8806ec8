/*
 * Volley error listener that answers a failed request on the image screen by sending the primary
 * profile request again through requestProfile.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageFailCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.requestProfile();
    }

    public ShowImageFailCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
