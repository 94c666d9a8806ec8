/*
 * Holds a single url string, which its getter returns unchanged.
 */
package video.downloader.freevideodownloader.model.story;

/** One video version of a story. */
public class ModelVideoVersion {
    public String url;

    public String getUrl() {
        return url;
    }
}
