package app.media.actions;

/**
 * Stateless no-op used through the shared INSTANCE.
 */
public final class EmptyCallbackListener implements d.f.e {
    public static final EmptyCallbackListener INSTANCE = new EmptyCallbackListener();

    @Override // d.f.e
    public final void a() {
    }
}
