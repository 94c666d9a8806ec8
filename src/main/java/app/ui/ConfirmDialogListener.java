/*
 * Dialog button handler that marks the image screen as having an image by setting hasImage, then
 * dismisses the dialog and leaves the activity open.
 */
package app.ui;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    
    public final Activity_ImageSet_Caption activity;
    
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.hasImage = true;
        dialog.dismiss();
    }
    
    public ConfirmDialogListener(Activity_ImageSet_Caption activity) {
        this.activity = activity;
    }
}
