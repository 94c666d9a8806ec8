package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One edge holding a node, whose text is read through getNode().getText().
 */
public class Edges1 implements Serializable {

    @SerializedName("node")
    public Node1 node;

    public Node1 getNode() {
        return node;
    }
}
