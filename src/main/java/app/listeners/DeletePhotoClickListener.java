/*
 * Starts the delete flow for one photo in the PhotoGridAdapter grid: a yes/no dialog whose Yes
 * runs DeletePhotoDialogListener for the same position, while No only dismisses through the shared
 * DismissClickListener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class DeletePhotoClickListener implements View.OnClickListener {
    public final Activity_MyPhotoCreation.PhotoGridAdapter adapter;
    public final int position;

    public DeletePhotoClickListener(Activity_MyPhotoCreation.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage(R.string.collage_lib_delete_message);
        builder.setPositiveButton(R.string.yes, new DeletePhotoDialogListener(this.adapter, this.position));
        builder.setNegativeButton(R.string.no, DismissClickListener.INSTANCE);
        // Not cancelable, so back or outside taps can't close it; one of the two buttons must be
        // chosen.
        builder.setCancelable(false);
        // Skipped while the owner activity is finishing, so no dialog is attached to a window that
        // is going away.
        if (!adapter.owner.isFinishing()) {
            builder.show();
        }

    }
}
