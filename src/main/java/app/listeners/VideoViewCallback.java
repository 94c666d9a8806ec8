/*
 * Shared downloader start-or-resume listener that does nothing when a download starts or resumes.
 */
package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoViewCallback implements OnStartOrResumeListener {
    public static final VideoViewCallback instance = new VideoViewCallback();

    @Override
    public final void onStartOrResume() {
    }
}
