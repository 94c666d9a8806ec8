/*
 * Seeks the WPImageViewedActivity video only when the user lets go of the seek bar, storing the
 * chosen position in pendingIndex first; changes during the drag are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WPImageViewedActivity activity;

    public SeekBarListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        final WPImageViewedActivity activity = this.activity;
        // ProgressUpdater overwrites pendingIndex from the player on its next tick.
        activity.pendingIndex = seekBar.getProgress();
        activity.videoView.seekTo(activity.pendingIndex);
    }
}
