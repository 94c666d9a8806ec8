/*
 * The copy is taken in the constructor, not in run, so the callback sees the list as it was when
 * the notifier was made, whatever the loader adds before run executes.
 */
package app.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the stories loaded so far to the loader's callback on the main thread. The list is copied
 * when the page is done, as the loader goes on adding to its own.
 */
public final class StoriesLoadedNotifier implements Runnable {
    public final StoryLoader loader;
    public final List<StoryItem> stories;

    public StoriesLoadedNotifier(StoryLoader loader) {
        this.loader = loader;
        this.stories = new ArrayList<>(loader.stories);
    }

    @Override
    public final void run() {
        loader.callback.onStoriesLoaded(stories);
    }
}
