/*
 * Holds one creator category: the name shown as its tab title and the frame items shown on its
 * page.
 */
package app.creator.model;

import java.util.List;

/** A creator category: its name (the tab title) and its frames. */
public class MediaBucket {
    public final String name;
    public final List<MediaItem> items;

    public MediaBucket(String name, List<MediaItem> items) {
        this.name = name;
        this.items = items;
    }
}
