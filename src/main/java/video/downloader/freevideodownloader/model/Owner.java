/*
 * Serializable holder for a profile_pic_url string, used as the owner in ModelShortcodeMedia.
 */
package video.downloader.freevideodownloader.model;

import java.io.Serializable;

public class Owner implements Serializable {

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String profile_pic_url;
}
