/*
 * Shows a confirmation dialog when a file row's delete button is clicked. The dialog can't be
 * cancelled by back or outside touch. Cancel closes it through the shared DismissClickListener.
 * Delete hands the adapter, the file and the row position to DeleteConfirmListener, which does the
 * deletion.
 */
package app.files.list;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

// Asks for confirmation before deleting a file
public final class DeleteClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;
    public final int position;


    public DeleteClickListener(final FileListAdapter adapter, final File file, final int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }


    @Override
    public void onClick(final View v) {

        final File mediaFile = new File(file.getPath());

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);

        // set title
        alertDialogBuilder.setTitle("Delete Alert!");

        // set dialog message
        alertDialogBuilder.setMessage("Are you sure want to delete this file?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setNegativeButton("Cancel", DismissClickListener.INSTANCE);
        // The copy goes into the confirm listener's file slot and the original into its mediaFile
        // slot; both name the same path.
        alertDialogBuilder.setPositiveButton("Delete", new DeleteConfirmListener(adapter, mediaFile, file, position));

        // show alert
        alertDialogBuilder.create().show();
    }
}
