/*
 * Gson-mapped child item inside an edges list, holding its is_video flag, video_url, display_url
 * and a list of ModelDisplayResource sizes. Absent keys leave the strings and the list null and
 * is_video false.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelNode implements Serializable {

    @SerializedName("video_url")
    private String video_url;
    /**
     * The accessors are named isIs_video and setIs_video because the field itself is called
     * is_video.
     */
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("display_resources")
    private List<ModelDisplayResource> display_resources;
    @SerializedName("display_url")
    private String display_url;

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public List<ModelDisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public void setDisplay_resources(List<ModelDisplayResource> display_resources) {
        this.display_resources = display_resources;
    }

    public String getDisplay_url() {
        return display_url;
    }

    public void setDisplay_url(String display_url) {
        this.display_url = display_url;
    }
}
