// Placeholder until the creator issue brings in the gallery image model; no behaviour.
package video.downloader.freevideodownloader.dpcreater;

public class ModelDataImage {
    public String image_Path_sd;
    public String folderName;
    public long longs_id;
    public int orientation;
    public int image_Counter;
}
