/*
 * Asks for confirmation before deleting an entry in InstaDownloadAdapter's paths. A tap flags
 * WhatsappStatusFragment to refresh on resume. Then, if the list is non-empty, it shows a
 * non-cancelable yes/no dialog whose "yes" hands the adapter, the position and the tapped view to
 * DeleteFileConfirmListener.
 */
package app.media.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.gartaro.WhatsappStatusFragment;
import video.downloader.freevideodownloader.R;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public DeleteConfirmClickListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        // The flag is set even when the list is empty and no dialog appears.
        WhatsappStatusFragment.refreshOnResume = true;
        if (adapter.paths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new DeleteFileConfirmListener(adapter, position, view));
            builder.setNegativeButton(R.string.no, DismissDialogListener.INSTANCE);
            builder.setCancelable(false);
            builder.show();
        }
    }
}
