package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class ViewImageNoopListener implements OnStartOrResumeListener {
    /**
     * Stateless, so one shared instance serves every download; starting or resuming needs no UI
     * change.
     */
    public static final ViewImageNoopListener INSTANCE = new ViewImageNoopListener();

    @Override
    public void onStartOrResume() {
        // nothing to do when the download starts or resumes
    }
}
