package app.media.actions;

/**
 * Stateless no-op; share INSTANCE rather than allocating new ones.
 */
public final class EmptyPauseListener implements d.f.c {
    public static final EmptyPauseListener INSTANCE = new EmptyPauseListener();

    @Override // d.f.c
    public final void onPause() {
    }
}
