package app.facebook;

import java.util.List;

/**
 * Hands each loaded page of the story tray to the fragment's story row.
 */
public final class HostBinding implements StoryLoader.StoryCallback {
  public final FacebookFragment host;

  public HostBinding(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public void onStoriesLoaded(List<StoryItem> stories) {
    host.storyItems = stories;
    host.storyAdapter.items.clear();
    host.storyAdapter.items.addAll(stories);
    host.storyAdapter.notifyDataSetChanged();
  }
}
