/*
 * Three public fields read through getters; pk is a primitive long, so it reads 0 rather than null
 * when never set.
 */
package video.downloader.freevideodownloader.model.story;

/** The user a reel belongs to. */
public class ModelUser {
    public long pk;
    public String full_name;
    public String profile_pic_url;

    public long getPk() {
        return pk;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
