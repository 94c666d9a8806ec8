/*
 * A mutable frame record; FrameAdapter reads only its previewUrl.
 */
package app.creator.model;

/** One frame of a creator category: its category name, preview image URL and selection flag. */
public class MediaItem {
    public String categoryName;
    public boolean selected;
    public String previewUrl;
}
