/*
 * Getters return the fields directly, so a missing version list or image set is null rather than
 * empty, and callers must check before indexing. media_type is a primitive int and reads 0 when
 * never set.
 */
package video.downloader.freevideodownloader.model.story;

import java.util.ArrayList;

/** One story: media type 2 is a video (video_versions), any other a photo (image_versions2). */
public class ModelItem {
    public String id;
    public int media_type;
    public ArrayList<ModelVideoVersion> video_versions;
    public ModelImageVersions image_versions2;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ArrayList<ModelVideoVersion> getVideo_versions() {
        return video_versions;
    }

    public ModelImageVersions getImage_versions2() {
        return image_versions2;
    }
}
