/*
 * Holds one public url field that its getter returns unchanged.
 */
package video.downloader.freevideodownloader.model.story;

/** One image size of a story. */
public class ModelCandidates {
    public String url;

    public String getUrl() {
        return url;
    }
}
