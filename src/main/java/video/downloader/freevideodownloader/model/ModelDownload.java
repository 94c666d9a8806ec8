package video.downloader.freevideodownloader.model;

/** One queued download: the media URL, the file name it is saved under, and "photo" or "video". */
public class ModelDownload {
    private String path;
    private String name;
    private String type;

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
