/*
 * Shared downloader pause listener whose empty body ignores pause events.
 */
package app.media.actions;

import com.downloader.OnPauseListener;

public final class EmptyPauseListener implements OnPauseListener {
    public static final EmptyPauseListener INSTANCE = new EmptyPauseListener();

    @Override
    public final void onPause() {
    }
}
