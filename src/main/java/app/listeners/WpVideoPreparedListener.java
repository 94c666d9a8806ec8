/*
 * Once the video is prepared, fills the total and current time labels through activity.formatTime
 * and sets the seek bar to the video's length. It then schedules a ProgressUpdater one second
 * later on a new Handler and attaches SeekBarListener.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.TextView;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final WPImageViewedActivity activity;

    public WpVideoPreparedListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        WPImageViewedActivity activity = this.activity;
        // The current position is stored in pendingIndex and reused for the current-time label.
        activity.pendingIndex = activity.videoView.getCurrentPosition();
        TextView totalTimeView = activity.findViewById(R.id.total);
        totalTimeView.setText(activity.formatTime(activity.videoView.getDuration()));
        TextView currentTimeView = activity.findViewById(R.id.current);
        currentTimeView.setText(activity.formatTime(activity.pendingIndex));
        // The bar's maximum equals the duration in milliseconds, so progress maps one to one to
        // playback position; for example, a 90-second clip gives 90000.
        activity.seekBar.setMax(activity.videoView.getDuration());
        final Handler handler = new Handler();
        handler.postDelayed(new ProgressUpdater(activity, handler), 1000L);
        activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity));
    }
}
