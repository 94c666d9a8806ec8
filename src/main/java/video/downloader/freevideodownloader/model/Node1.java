package video.downloader.freevideodownloader.model;

import d.i.e.c0.b;

import java.io.Serializable;

/**
 * Holds a text value. getText returns null when it was never set.
 */
public class Node1 implements Serializable {
    @b("text")
    public String text;

    public String getText() {
        return text;
    }
}
