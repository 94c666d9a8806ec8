/*
 * Pairs a ModelUser with its ModelItem entries; items is null, not empty, when left out, so check
 * it before iterating.
 */
package video.downloader.freevideodownloader.model.story;

import java.util.ArrayList;

/** One user's reel: the user, and the story items (the tray may leave them out). */
public class ModelTray {
    public ModelUser user;
    public ArrayList<ModelItem> items;

    public ModelUser getUser() {
        return user;
    }

    public ArrayList<ModelItem> getItems() {
        return items;
    }
}
