/*
 * Volley success listener for the fallback profile request. It reads the same
 * user.hd_profile_pic_url_info.url path. On any Exception it falls back to showImage with an empty
 * string and issues no further request.
 */
package app.profile.listeners;

import org.json.JSONObject;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageProfileFallbackCallback implements com.android.volley.Response.Listener {
    @Override
    public final void onResponse(Object response) {
        String s = (String) response;
        try {
            activity.showImage(new JSONObject(s).getJSONObject("user")
                    .getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception e) {
            activity.showImage("");
        }
    }

    public ShowImageProfileFallbackCallback(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
