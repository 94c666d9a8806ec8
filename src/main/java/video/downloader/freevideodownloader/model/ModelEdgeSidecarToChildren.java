/*
 * Gson-mapped container for the edges array; each ModelEdge in it wraps one ModelNode describing a
 * single child item.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelEdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<ModelEdge> edges;

    public List<ModelEdge> getEdges() {
        return edges;
    }

    public void setEdges(List<ModelEdge> edges) {
        this.edges = edges;
    }

}
