package app.listeners;

import com.downloader.OnPauseListener;

/**
 * Stateless, so one shared instance serves every download; pausing needs no UI change.
 */
public final class ViewImagePauseListener implements OnPauseListener {
    public static final ViewImagePauseListener INSTANCE = new ViewImagePauseListener();

    @Override
    public void onPause() {
        // nothing to do when the download is paused
    }
}
