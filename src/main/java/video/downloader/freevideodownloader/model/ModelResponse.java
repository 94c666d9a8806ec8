/*
 * Root Gson-mapped object: its graphql key leads to ModelGraphql, then shortcode_media, then the
 * sidecar edges and their nodes.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelResponse implements Serializable {

    @SerializedName("graphql")
    private ModelGraphql graphql;

    public ModelGraphql getGraphql() {
        return graphql;
    }

    public void setGraphql(ModelGraphql graphql) {
        this.graphql = graphql;
    }
}
