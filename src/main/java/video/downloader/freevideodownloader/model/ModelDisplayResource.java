package video.downloader.freevideodownloader.model;

import d.i.e.c0.b;

import java.io.Serializable;

/**
 * One display resource: a source string with its config width and height. The ints read 0 when
 * never set, so 0 cannot be told apart from absent.
 */
public class ModelDisplayResource implements Serializable {

    @b("src")
    private String src;
    @b("config_width")
    private int config_width;
    @b("config_height")
    private int config_height;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getConfig_width() {
        return config_width;
    }

    public void setConfig_width(int config_width) {
        this.config_width = config_width;
    }

    public int getConfig_height() {
        return config_height;
    }

    public void setConfig_height(int config_height) {
        this.config_height = config_height;
    }
}
