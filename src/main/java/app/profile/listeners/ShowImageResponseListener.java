/*
 * Volley listener that reads user.hd_profile_pic_url_info.url from the JSON reply and passes it to
 * the image screen's showImage. If any of those keys is missing, or showImage throws, it calls
 * onImageLoadFailed instead.
 */
package app.profile.listeners;

import org.json.JSONObject;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageResponseListener implements com.android.volley.Response.Listener {
    public final Activity_ShowImage activity;

    public ShowImageResponseListener(Activity_ShowImage activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResponse(Object obj) {
        Activity_ShowImage activity = this.activity;
        JSONObject object = (JSONObject) obj;
        try {
            activity.showImage(object.getJSONObject("user").getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception e) {
            activity.onImageLoadFailed();
        }
    }
}
