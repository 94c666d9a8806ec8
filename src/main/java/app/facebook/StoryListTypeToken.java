package app.facebook;

import java.util.List;

public class StoryListTypeToken extends d.i.e.e0.a<List<StoryItem>> {
  /**
   * Fixes the generic argument to List<StoryItem>; getStories reads the resulting Type from it.
   */
  public StoryListTypeToken(SessionPrefs prefs) {
  }
}
