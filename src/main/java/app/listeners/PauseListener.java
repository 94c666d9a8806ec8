package app.listeners;

/**
 * Stateless, so the single INSTANCE can be shared by every caller.
 */
public final class PauseListener implements d.f.c {
    public static final PauseListener INSTANCE = new PauseListener();

    @Override
    public final void onPause() {
        // Nothing to do when the download is paused.
    }
}
