package app.facebook;

/**
 * Type for story tap handlers: a tap on a tray owner hands over that owner's story bucket.
 */
public interface StoryClickListener {
    void onStoryClick(StoryItem item);
}
