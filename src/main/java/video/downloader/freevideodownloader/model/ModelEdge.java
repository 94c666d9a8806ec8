/*
 * Gson-mapped wrapper around one node object, used as an element of the edges list in
 * ModelEdgeSidecarToChildren.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelEdge implements Serializable {

    @SerializedName("node")
    private ModelNode node;

    public ModelNode getNode() {
        return node;
    }

    public void setNode(ModelNode node) {
        this.node = node;
    }
}
