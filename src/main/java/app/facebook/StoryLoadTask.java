/*
 * Holds no state of its own; run calls loader.loadStories on whichever thread runs it.
 */
package app.facebook;

/**
 * Loads the next tray page into the loader's current list (refresh without starting over).
 */
public final class StoryLoadTask implements Runnable {
    public final StoryLoader loader;

    public StoryLoadTask(StoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.loadStories();
    }
}
