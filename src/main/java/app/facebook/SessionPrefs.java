/*
 * Thin string store over the app's private SharedPreferences file, named after the package. Login
 * state and cached story lists are kept there as strings.
 */
package app.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SessionPrefs {
    public Context context;

    public SessionPrefs(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        try {
            // A missing key yields the default "null", which parseBoolean reads as false.
            return Boolean.parseBoolean(getPref("login"));
        } catch (Exception e) {
            // treated as logged out
        }
        return false;
    }

    public String getPref(String key) {
        SharedPreferences mPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Absent keys come back as the literal string "null", not a Java null.
        return mPref.getString(key, "null");
    }

    public void putPref(String key, String value) {
        SharedPreferences mPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so a read right after sees the new value.
        editor.commit();
    }

    public Gson gson = new Gson();

    public List<StoryItem> getStories() {
        try {
            Type listType = new StoryListTypeToken(this).getType();
            // Stories are stored per user: c_user 42 gives the key "stories42". A missing entry
            // yields "null", which Gson parses to a null list that is returned as is.
            return (List<StoryItem>) gson.fromJson(getPref("stories" + getPref("c_user")), listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading or parsing throws.
        return new ArrayList<StoryItem>();
    }
}
