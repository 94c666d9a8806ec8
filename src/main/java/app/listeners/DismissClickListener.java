package app.listeners;

import android.content.DialogInterface;

import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * One shared, stateless instance. It serves as the "No" button of the delete confirmation.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads the adapter's static position; the value itself is not used.
        int position = Activity_MyPhotoCreation.PhotoGridAdapter.defaultPosition;
        // Only closes the dialog. Nothing is deleted.
        dialog.dismiss();
    }
}
