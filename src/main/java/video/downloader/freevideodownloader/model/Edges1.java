package video.downloader.freevideodownloader.model;

import d.i.e.c0.b;

import java.io.Serializable;

/**
 * One edge holding a node, whose text is read through getNode().getText().
 */
public class Edges1 implements Serializable {

    @b("node")
    public Node1 node;

    public Node1 getNode() {
        return node;
    }
}
