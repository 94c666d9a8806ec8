package video.downloader.freevideodownloader.fbnewmodule;

import app.facebook.StoryItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<StoryItem> as a runtime type so Gson can build StoryItem elements.
 */
class Pref$1 extends TypeToken<List<StoryItem>> {
    public Pref$1() {
    }
}
