/*
 * Handles a tap on a photo of the open folder. The image is added to the app's shared selection
 * only while the selection is below its limit; it is counted and only its own row is redrawn. The
 * listener is told about the tap whether or not the image was added.
 */
package app.creator;

import android.view.View;

import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

/** A photo of the open folder: adds it to the selection (while under the limit) and reports it. */
public final class PhotoItemClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;
    public final ModelDataImage image;
    public final int position;

    @Override
    public final void onClick(View view) {
        // With a limit of 5 and 5 already selected, the tap adds nothing. There is no duplicate
        // check, so tapping one photo twice adds it twice and its counter reaches 2.
        if (adapter.app.selectedImages.size() < adapter.app.selectionLimit) {
            adapter.app.selectedImages.add(image);
            image.image_Counter++;
            adapter.notifyItemChanged(position);
        }
        adapter.listener.onItemClick(holder.itemView, image);
    }

    public PhotoItemClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, ModelDataImage image, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.image = image;
        this.position = position;
    }
}
