/*
 * Click handler for the exit screen's not-now choice; it routes the tap through the activity's own
 * back handling, so it does whatever onBackPressed does there.
 */
package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.activity.Activity_Exit;

public final class ExitNotNowClickListener implements View.OnClickListener {
    public final Activity_Exit activity;

    public ExitNotNowClickListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
