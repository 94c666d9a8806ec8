/*
 * Shared downloader start-or-resume listener whose empty body ignores the event.
 */
package app.media.actions;

import com.downloader.OnStartOrResumeListener;

public final class EmptyCallbackListener implements OnStartOrResumeListener {
    public static final EmptyCallbackListener INSTANCE = new EmptyCallbackListener();

    @Override
    public final void onStartOrResume() {
    }
}
