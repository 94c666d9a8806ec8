/*
 * Handles the remove button on a selected image. The app's removeImage gets the position captured
 * when the row was bound, the whole list is refreshed, and the listener receives the image.
 * Because the position is fixed at bind time, it must still point at this image when the click
 * arrives.
 */
package app.creator;

import android.view.View;

import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

/** The remove button of a selected image: takes that position out of the selection and reports it. */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final SelectedAdapter adapter;
    public final ModelDataImage image;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.app.removeImage(position);
        adapter.notifyDataSetChanged();
        adapter.listener.onItemClick(view, image);
    }

    public RemoveImageClickListener(SelectedAdapter adapter, ModelDataImage image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }
}
