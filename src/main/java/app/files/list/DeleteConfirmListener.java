/*
 * Runs when Delete is pressed. If the file still exists, it deletes it, rescans its path, removes
 * the row at the stored position and notifies the RecyclerView. It then shows a toast and finishes
 * the hosting activity once the list is empty. Any exception is swallowed, which also skips the
 * dismiss call.
 */
package app.files.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

// Deletes the file once the user has confirmed
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    public final File mediaFile;
    /**
     * Index into adapter.files captured when the row was bound, not the holder's current position.
     */
    public final int position;


    public DeleteConfirmListener(final FileListAdapter adapter, final File file, final File mediaFile, final int position) {
        this.adapter = adapter;
        this.file = file;
        this.mediaFile = mediaFile;
        this.position = position;
    }


    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        try {
            // delete the original file
            if (file.exists()) {
                if (mediaFile.exists()) {
                    mediaFile.delete();
                    // The path is rescanned after deletion so the media store can update; the scan
                    // result goes to NoOpScanListener and is ignored.
                    MediaScannerConnection.scanFile(adapter.context, new String[]{String.valueOf(mediaFile)}, null, NoOpScanListener.INSTANCE);
                }

                // The row is removed whatever delete() returned, since its result is not checked.
                adapter.files.remove(position);

                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.files.size());
                adapter.notifyDataSetChanged();

                Toast.makeText(adapter.context, "File Deleted Successfully!", Toast.LENGTH_SHORT).show();
                //Finish the current activity and go back to previous activity
                if (adapter.files.size() == 0) {
                    //noinspection ConstantConditions
                    ((Activity) adapter.context).finish();
                }
            }
            // Reached only without an exception; if the file no longer existed, the dialog is just
            // dismissed and the list is left as it was.
            dialog.dismiss();
        } catch (final Exception ignore) {
        }
    }
}
