/*
 * Top-level holder of the tray list; getTray returns the field itself, which is null if never set.
 */
package video.downloader.freevideodownloader.model.story;

import java.util.ArrayList;

/** The stories tray: one entry per followed user who has stories. */
public class ModelStory {
    public ArrayList<ModelTray> tray;

    public ArrayList<ModelTray> getTray() {
        return tray;
    }
}
