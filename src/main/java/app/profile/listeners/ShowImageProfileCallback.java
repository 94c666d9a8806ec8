/*
 * Volley success listener for the primary profile request. It reads
 * user.hd_profile_pic_url_info.url and shows that image. If the body is not JSON or any key is
 * missing, it moves on to the fallback profile request.
 */
package app.profile.listeners;

import org.json.JSONObject;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageProfileCallback implements com.android.volley.Response.Listener {
    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        try {
            activity.showImage(new JSONObject(s).getJSONObject("user")
                    .getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception e) {
            activity.requestProfileFallback();
        }
    }

    public ShowImageProfileCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
