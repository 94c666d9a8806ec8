/*
 * Holds profile_pic_url_hd, returned by the differently named getProfile_url.
 */
package video.downloader.freevideodownloader.model;

public class User_Model {

    public String profile_pic_url_hd;

    public String getProfile_url() {
        return profile_pic_url_hd;
    }
}
