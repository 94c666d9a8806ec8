/*
 * Dialog button handler that closes the image screen: it finishes the activity, clears its
 * hasImage flag and dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    
    public final Activity_ImageSet_Caption activity;
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity_ImageSet_Caption activity = this.activity;
        // finish only requests the close, so the flag and the dismiss below still run.
        activity.finish();
        activity.hasImage = false;
        dialog.dismiss();
    }
    
    public CloseDialogListener(Activity_ImageSet_Caption activity) {
        this.activity = activity;
    }
}
