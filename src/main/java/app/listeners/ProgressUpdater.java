/*
 * Runnable that ticks once a second for the WPImageViewedActivity video. It reads the playback
 * position into pendingIndex, shows it through formatTime in the current-time view, moves the seek
 * bar to it, then reposts itself on the handler.
 */
package app.listeners;

import android.os.Handler;
import android.widget.TextView;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public class ProgressUpdater implements Runnable {
    public final Handler handler;
    public final WPImageViewedActivity activity;

    public ProgressUpdater(WPImageViewedActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        final WPImageViewedActivity activity = this.activity;
        try {
            activity.pendingIndex = activity.videoView.getCurrentPosition();
            TextView current = activity.findViewById(R.id.current);
            current.setText(activity.formatTime(activity.pendingIndex));
            activity.seekBar.setProgress(activity.pendingIndex);
            handler.postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
