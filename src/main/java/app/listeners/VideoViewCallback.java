package app.listeners;

/**
 * Stateless no-op; share INSTANCE instead of creating new ones.
 */
public final class VideoViewCallback implements d.f.e {
    public static final VideoViewCallback INSTANCE = new VideoViewCallback();

    @Override // d.f.e
    public final void a() {
    }
}
