/*
 * Runs once deletion of a grid photo is confirmed: deletes the file at adapter.paths[position] if
 * present, has the media scanner rescan that path, removes the entry and redraws the grid. The
 * no_data view appears when the list becomes empty, and a snackbar reports the deletion.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;

public final class DeletePhotoDialogListener implements DialogInterface.OnClickListener {
    public final Activity_MyPhotoCreation.PhotoGridAdapter adapter;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File file = new File(this.adapter.paths.get(this.position));
        if (file.exists()) {
            file.delete();
            String path = String.valueOf(file);
            // Let the media store drop the deleted file
            MediaScannerConnection.scanFile(this.adapter.activity, new String[]{path}, null, ScanCompletedListener.INSTANCE);
        }
        // The entry is removed even if the file was already gone, keeping list and grid aligned;
        // every later photo shifts down one index.
        this.adapter.paths.remove(this.position);
        this.adapter.notifyDataSetChanged();
        if (this.adapter.paths.size() == 0) {
            this.adapter.owner.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
        }
        Snackbar.make(this.adapter.owner.findViewById(android.R.id.content), adapter.activity.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
    }
    public DeletePhotoDialogListener(Activity_MyPhotoCreation.PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
