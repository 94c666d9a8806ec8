/*
 * Opens the photo selection screen from a frame tap on the category tabs screen. The intent
 * carries no extras, so the new screen is not told which frame was chosen.
 */
package app.creator;

import android.content.Intent;
import android.view.View;

import video.downloader.freevideodownloader.dpcreater.Activity_PhotoSelection_Creater;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;

/** A frame of the category tabs: opens the gallery photo picker. */
public final class FrameClickListener implements View.OnClickListener {
    public final Activity_ScrollableTabs_Creater activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, Activity_PhotoSelection_Creater.class));
    }

    public FrameClickListener(Activity_ScrollableTabs_Creater activity) {
        this.activity = activity;
    }
}
