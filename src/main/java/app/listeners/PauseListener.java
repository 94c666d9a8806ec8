package app.listeners;

import com.downloader.OnPauseListener;

/**
 * Stateless, so the single INSTANCE can be shared by every caller.
 */
public final class PauseListener implements OnPauseListener {
    public static final PauseListener INSTANCE = new PauseListener();

    @Override
    public final void onPause() {
        // Nothing to do when the download is paused.
    }
}
