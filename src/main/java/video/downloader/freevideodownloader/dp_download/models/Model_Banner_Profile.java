/*
 * Base model holding an int display_type, 0 unless set, that subclasses such as
 * Model_InstaUser_Profile inherit.
 */
package video.downloader.freevideodownloader.dp_download.models;

public class Model_Banner_Profile {

    public int display_type = 0;

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
}
