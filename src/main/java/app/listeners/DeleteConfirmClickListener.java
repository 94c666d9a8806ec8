/*
 * Asks the user to confirm before the image shown in the WhatsApp image viewer is deleted.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(View view) {
        Activity_View_Whatsapp_Images activity2 = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
        builder.setMessage(R.string.collage_lib_delete_message);
        // The Yes answer runs ConfirmDeleteClickListener; the No answer runs
        // ViewImagesDismissListener.
        builder.setPositiveButton(R.string.yes, new ConfirmDeleteClickListener(activity2));
        builder.setNegativeButton(R.string.no, new ViewImagesDismissListener(activity2));
        // Back presses and touches outside the dialog do not close it. Only the Yes and No buttons
        // do.
        builder.setCancelable(false);
        // The prompt is skipped while the activity is finishing, because its window may already be
        // going away.
        if (!activity2.isFinishing()) {
            builder.show();
        }
    }

    public DeleteConfirmClickListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
