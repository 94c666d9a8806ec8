package app.listeners;

public final class ViewImageNoopListener implements d.f.e {
    /**
     * Stateless, so one shared instance serves every download; starting or resuming needs no UI
     * change.
     */
    public static final ViewImageNoopListener INSTANCE = new ViewImageNoopListener();

    @Override
    public void a() {
        // nothing to do when the download starts or resumes
    }
}
