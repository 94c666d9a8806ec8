package video.downloader.freevideodownloader.fbnewmodule;

import app.facebook.StoryItem;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class Pref {
    public final Context context;
    public final Gson gson = new Gson();

    public Pref(Context context) {
        this.context = context;
    }

    public final void putString(String key, String value) {
        Context context = this.context;
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
        edit.putString(key, value);
        // commit writes to disk before returning, unlike apply, so a value read right after this
        // call is the stored one.
        edit.commit();
    }

    public final String getString(String key) {
        Context context = this.context;
        // A missing key returns the four-letter string "null", not Java null, so callers never get
        // null from here.
        return context.getSharedPreferences(context.getPackageName(), 0).getString(key, "null");
    }

    public final List<StoryItem> getStories() {
        try {
            Type type = new StoryListType().getType();
            // The key is "stories" followed by the stored c_user value; with no user saved it
            // becomes "storiesnull". Any parse error, or nothing stored ("null"), yields an empty
            // list.
            List stories = (List) this.gson.fromJson(getString("stories" + getString("c_user")), type);
            return stories == null ? new ArrayList() : stories;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public final boolean isLoggedIn() {
        try {
            // Only a stored "true", in any case, gives true; the "null" default parses to false.
            return Boolean.parseBoolean(getString("login"));
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Captures List<StoryItem> as a runtime type so Gson can build StoryItem elements; getStories
     * reads its type from this class.
     */
    static class StoryListType extends TypeToken<List<StoryItem>> {
        public StoryListType() {
        }
    }
}
