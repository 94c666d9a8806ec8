/*
 * Dialog button handler for the WhatsApp images viewer's delete prompt; it only closes the prompt,
 * so answering No changes nothing else.
 */
package app.listeners;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

/**
 * Handles the No answer of the delete prompt.
 */
public final class ViewImagesDismissListener implements DialogInterface.OnClickListener {
    /**
     * Used only to check isFinishing before the dialog is dismissed.
     */
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // While the activity is finishing the dialog is not dismissed here; it goes away with its
        // window.
        if (!this.activity.isFinishing()) {
            dialogInterface.dismiss();
        }
    }

    public ViewImagesDismissListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
