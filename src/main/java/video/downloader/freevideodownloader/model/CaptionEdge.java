/*
 * Gson maps the JSON key "node" onto node; the field stays null when the key is absent.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One edge holding a node, whose text is read through getNode().getText().
 */
public class CaptionEdge implements Serializable {

    @SerializedName("node")
    public CaptionNode node;

    public CaptionNode getNode() {
        return node;
    }
}
