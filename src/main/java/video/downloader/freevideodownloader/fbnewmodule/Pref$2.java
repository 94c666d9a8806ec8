package video.downloader.freevideodownloader.fbnewmodule;

import app.facebook.StoryItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<StoryItem> for Gson; getStories reads its type from this class.
 */
class Pref$2 extends TypeToken<List<StoryItem>> {
    public Pref$2() {
    }
}
