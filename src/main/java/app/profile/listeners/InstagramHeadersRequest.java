/*
 * Volley string request that sends fixed headers with each call: a User-Agent built from a format
 * string, a charset and a JSON Accept header. The reply and any error go to the listeners passed
 * to the constructor.
 */
package app.profile.listeners;

import java.util.HashMap;
import java.util.Map;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public class InstagramHeadersRequest extends com.android.volley.toolbox.StringRequest {
    public InstagramHeadersRequest(Activity_ShowImage activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so the headers cannot be changed between requests.
        HashMap<String, String> hashMap = new HashMap<>();
        // The four array values fill the four %s slots in order.
        hashMap.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"23", "6.0.1", "samsung", "SM-G935F"}));
        hashMap.put("Charset", "UTF-8");
        hashMap.put("Accept", "application/json");
        return hashMap;
    }
}
