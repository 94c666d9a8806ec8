/*
 * Runs the Yes branch of the album delete confirmation. It deletes the files in the album's
 * folder, drops the album from the adapter's list and refreshes the grid. It shows the fragment's
 * empty layout when nothing is left and reports the deletion with a snackbar.
 */
package app.gartaro;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

import video.downloader.freevideodownloader.R;

public final class DeleteAlbumListener implements DialogInterface.OnClickListener {
    public final AlbumFragment.AlbumAdapter adapter;
    public final int position;
    public final View itemView;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlbumFragment.AlbumAdapter adapter = this.adapter;
        int position = this.position;
        View itemView = this.itemView;
        Objects.requireNonNull(adapter);
        final File file = new File(adapter.albumList.get(position).filePath);
        if (file.exists()) {
            // Only the folder's direct children are deleted, and the folder itself is left in
            // place.
            for (String child : file.list()) {
                new File(file, child).delete();
            }
        }
        // The entry is removed whether or not the folder existed, so an album whose folder is
        // already gone still leaves the list.
        adapter.albumList.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.albumList.size() == 0) {
            adapter.albumFragment.emptyLayout.setVisibility(View.VISIBLE);
        }
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), adapter.activity.getString(R.string.album_delete), Snackbar.LENGTH_SHORT).show();
    }


    public DeleteAlbumListener(AlbumFragment.AlbumAdapter adapter, int position, View itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }
}
