/*
 * Holds the fields of one image, with no logic; every field is public and starts at null or zero
 * until it is filled.
 */
package video.downloader.freevideodownloader.dpcreater;

/**
 * One gallery image of MyApplicationClass.loadImages: its file path, bucket name, MediaStore id
 * and orientation. image_Counter counts how often it is in the selection.
 */
public class ModelDataImage {
    public String image_Path_sd;
    public String folderName;
    public long longs_id;
    public int orientation;
    public int image_Counter;
}
