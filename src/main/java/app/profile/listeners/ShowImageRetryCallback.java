/*
 * Volley error listener that answers a failed request on the image screen by moving on to the
 * fallback profile request.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageRetryCallback implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.requestProfileFallback();
    }

    public ShowImageRetryCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
