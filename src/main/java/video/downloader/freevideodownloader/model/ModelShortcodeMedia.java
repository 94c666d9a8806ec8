/*
 * Gson-mapped description of the media at graphql.shortcode_media: its is_video flag, video_url,
 * display_url and display_resources, an accessibility_caption, the caption edges, the owner and,
 * through edge_sidecar_to_children, a list of ModelEdge child items. Each child's ModelNode
 * repeats the same video and display fields, so a child is read through the same field names as
 * this top item. Missing keys leave objects and lists null and is_video false.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelShortcodeMedia implements Serializable {

    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("edge_sidecar_to_children")
    private ModelEdgeSidecarToChildren edge_sidecar_to_children;
    @SerializedName("display_resources")
    private List<ModelDisplayResource> display_resources;
    @SerializedName("display_url")
    private String display_url;

    @SerializedName("accessibility_caption")
    private String accessibility_caption;

    /**
     * This getter sits above its field; Java allows members in any order, and Gson fills the field
     * directly by reflection through its annotation, not through this method.
     */
    public Edge_Media_To_Caption getEdge_media_to_caption() {
        return edge_media_to_caption;
    }

    @SerializedName("edge_media_to_caption")
    public Edge_Media_To_Caption edge_media_to_caption;

    /**
     * owner and edge_media_to_caption are public with getters only, so they are assigned through
     * the fields.
     */
    @SerializedName("owner")
    public Owner owner;

    public Owner getOwner() {
        return owner;
    }

    public String getAccessibility_caption() {
        return accessibility_caption;
    }

    public void setAccessibility_caption(String accessibility_caption) {
        this.accessibility_caption = accessibility_caption;
    }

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

    public ModelEdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public void setEdge_sidecar_to_children(ModelEdgeSidecarToChildren edge_sidecar_to_children) {
        this.edge_sidecar_to_children = edge_sidecar_to_children;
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
