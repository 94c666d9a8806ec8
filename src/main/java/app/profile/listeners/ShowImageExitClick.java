/*
 * Dialog button that finishes the image screen. The dialog is dismissed first only while the
 * activity is not already finishing, and finish is called either way.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;

public final class ShowImageExitClick implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        if (!activity.isFinishing())
            dialogInterface.dismiss();
        activity.finish();
    }

    public ShowImageExitClick(Activity_ShowImage p_activity) {
        activity = p_activity;
    }
    public final Activity_ShowImage activity;
}
