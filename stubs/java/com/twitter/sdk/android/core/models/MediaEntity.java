// Stand-in for Twitter Kit (not served by the registry): app-only auth and statuses/show through Retrofit/OkHttp + Gson.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    /** "photo", "video" or "animated_gif". */
    @SerializedName("type")
    public String type;

    @SerializedName("media_url_https")
    public String mediaUrlHttps;

    @SerializedName("video_info")
    public VideoInfo videoInfo;
}
