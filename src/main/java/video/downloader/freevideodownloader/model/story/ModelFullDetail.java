/*
 * Holds one ModelTray in reel_feed, which is null until assigned; the getter returns it unchanged.
 */
package video.downloader.freevideodownloader.model.story;

/** A user's full detail info; only the reel with its story items is read. */
public class ModelFullDetail {
    public ModelTray reel_feed;

    public ModelTray getReel_feed() {
        return reel_feed;
    }
}
