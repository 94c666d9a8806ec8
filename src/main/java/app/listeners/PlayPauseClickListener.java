/*
 * Toggles the video on the viewed-status screen between playing and paused. It swaps the button
 * icon to show the action the next tap will take.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    @Override
    public final void onClick(View view) {
        WPImageViewedActivity activity2 = activity;
        ImageView imageView;
        int i;
        // A playing video pauses and gets the play icon. Any other state starts playback and gets
        // the pause icon. The chosen icon is set once at the end.
        if (activity2.videoView.isPlaying()) {
            activity2.videoView.pause();
            imageView = activity2.pauseButton;
            i = R.drawable.ic_play_circle_filled_black_24dp;
        } else {
            activity2.videoView.start();
            imageView = activity2.pauseButton;
            i = R.drawable.ic_pause_circle_filled_black_24dp;
        }
        imageView.setImageResource(i);
    }

    public PlayPauseClickListener(WPImageViewedActivity wPImageViewedActivity) {
        this.activity = wPImageViewedActivity;
    }
}
