/*
 * Gson-mapped wrapper that reads the JSON array under edges into a list of CaptionEdge items.
 */
package video.downloader.freevideodownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Edge_Media_To_Caption implements Serializable {
    @SerializedName("edges")
    public ArrayList<CaptionEdge> edges;

    public ArrayList<CaptionEdge> getEdges() {
        return edges;
    }
}
