/*
 * Plain holder for one story tray entry; the id argument is accepted but not stored.
 */
package app.facebook;

public class StoryItem {
    public String storyId;
    public String imageUrl;
    public String userName;

    public StoryItem(String id, String userName, String imageUrl, String storyId) {
        this.userName =userName;
        this.imageUrl = imageUrl;
        this.storyId = storyId;
    }
}
