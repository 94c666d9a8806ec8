/*
 * Carries out a confirmed delete for one row of InstaDownloadAdapter. It removes the file at
 * paths[position] if the file exists and asks the media scanner to rescan that path. It then drops
 * the list entry, refreshes the adapter and shows a snackbar on the tapped view.
 */
package app.media.actions;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;

import video.downloader.freevideodownloader.R;

public final class DeleteFileConfirmListener implements DialogInterface.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View view;

    public DeleteFileConfirmListener(InstaDownloadAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        View view = this.view;
        File file = new File(adapter.paths.get(position));
        if (file.exists()) {
            file.delete();
            String path = String.valueOf(file);
            MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null, NoOpScanListener.INSTANCE);
        }
        // The entry is removed even when the file was already gone, or when delete() returned
        // false, since that result is not read; position must still be a valid index.
        adapter.paths.remove(position);
        adapter.notifyDataSetChanged();
        Snackbar.make(view, adapter.context.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
    }
}
