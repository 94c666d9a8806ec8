package app.listeners;

/**
 * Stateless, so one shared instance serves every download; pausing needs no UI change.
 */
public final class ViewImagePauseListener implements d.f.c {
    public static final ViewImagePauseListener INSTANCE = new ViewImagePauseListener();

    @Override
    public void onPause() {
        // nothing to do when the download is paused
    }
}
