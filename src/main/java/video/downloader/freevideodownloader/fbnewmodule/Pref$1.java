package video.downloader.freevideodownloader.fbnewmodule;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<Story> as a runtime type so Gson can build Story elements.
 */
class Pref$1 extends TypeToken<List<Story>> {
    public Pref$1() {
    }
}
