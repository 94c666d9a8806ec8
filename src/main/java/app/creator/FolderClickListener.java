/*
 * Handles a tap on a folder row: the folder's name becomes the app's bucketId, every row is
 * rebound rather than just the tapped one, and only then is the folder's cover image passed to the
 * adapter's listener.
 */
package app.creator;

import android.view.View;

import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

/** A folder row: makes its bucket the selected one, rechecks the rows and reports the cover image. */
public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final String folderName;
    public final ModelDataImage coverImage;

    @Override
    public final void onClick(View view) {
        adapter.app.bucketId = folderName;
        adapter.notifyDataSetChanged();
        adapter.listener.onItemClick(view, coverImage);
    }

    public FolderClickListener(FolderAdapter adapter, String folderName, ModelDataImage coverImage) {
        this.adapter = adapter;
        this.folderName = folderName;
        this.coverImage = coverImage;
    }
}
