/*
 * Captures List<StoryItem> as a Gson type; the constructor argument is ignored.
 */
package app.facebook;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StoryListTypeToken extends TypeToken<List<StoryItem>> {
  public StoryListTypeToken(SessionPrefs prefs) {
  }
}
