package app.gartaro;

import android.view.View;

import java.util.Objects;

import video.downloader.freevideodownloader.model.ModelDownload;

/**
 * Queues the owner's profile picture as a "photo" download, named from its URL. It then starts a
 * SingleDownloadTask and closes the pending dialog.
 */
public final class AddPhotoDownloadListener implements View.OnClickListener {
    public final InstaFragment holder;

    @Override
    public final void onClick(View v) {
        InstaFragment holder = this.holder;
        Objects.requireNonNull(holder);
        ModelDownload model = new ModelDownload();
        model.setPath(holder.ownerPicUrl);
        model.setType("photo");
        model.setName(holder.getFileNameFromUrl(holder.ownerPicUrl));
        holder.downloadQueue.add(model);
        holder.new SingleDownloadTask().execute();
        holder.pendingDialog.dismiss();
    }

    public AddPhotoDownloadListener(InstaFragment holder) {
        this.holder = holder;
    }
}
