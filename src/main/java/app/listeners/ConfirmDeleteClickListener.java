/*
 * Handles the Yes answer of the delete prompt in the WhatsApp image viewer. It deletes the file on
 * the current pager page, asks the media scanner to rescan that path, flags two fragments for
 * reload, drops the path from the activity's list and restarts the activity with no animation.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import java.io.File;

import app.gartaro.WhatsappSavedFragment;
import app.gartaro.WhatsappStatusFragment;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity_View_Whatsapp_Images activity2 = activity;
        // The pager's current page is read first so that position matches the image on screen. The
        // lines below use it as the index into images.
        activity2.position = activity2.vp.getCurrentItem();
        File file = new File(activity2.images.get(activity2.position));
        // The delete and the rescan run only when the file still exists. The scan callback ignores
        // the result.
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(activity2, new String[]{String.valueOf(file)}, null, MediaScanCompletedListener.INSTANCE);
        }
        // The saved grid and the status list's save marks reload when shown again.
        WhatsappSavedFragment.shouldRefresh = true;
        WhatsappStatusFragment.refreshOnResume = true;
        // The path leaves the list even when no file was found on disk.
        activity2.images.remove(activity2.position);
        // Restart the activity so the pager reloads without the deleted file
        activity2.finish();
        // Zero animations on both sides of the restart make the reload look as if it happens in
        // place.
        activity2.overridePendingTransition(0, 0);
        activity2.startActivity(activity2.getIntent());
        activity2.overridePendingTransition(0, 0);
    }

    public ConfirmDeleteClickListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
