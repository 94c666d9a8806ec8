package video.downloader.freevideodownloader.fbnewmodule;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<Story> for Gson; getStories reads its type from this class.
 */
class Pref$2 extends TypeToken<List<Story>> {
    public Pref$2() {
    }
}
