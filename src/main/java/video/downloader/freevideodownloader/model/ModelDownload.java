/*
 * Mutable holder whose fields are public, so setters are not the only way to change them; type has
 * a setter but no getter.
 */
package video.downloader.freevideodownloader.model;

/**
 * One queued download: the URL it is fetched from (path), the file name it is saved under, and its
 * kind ("photo" or "video").
 */
public class ModelDownload {

    public String path;
    public String name;
    public String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
