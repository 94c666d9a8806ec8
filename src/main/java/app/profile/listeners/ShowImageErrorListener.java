/*
 * Volley error listener that reports any failed request on the image screen through
 * onImageLoadFailed and ignores the error itself.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageErrorListener implements com.android.volley.Response.ErrorListener {
    public final Activity_ShowImage activity;

    public ShowImageErrorListener(Activity_ShowImage activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.onImageLoadFailed();
    }
}
