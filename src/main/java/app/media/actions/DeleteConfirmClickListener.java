package app.media.actions;

import android.view.View;

import app.gartaro.WhatsappStatusFragment;
import video.downloader.freevideodownloader.R;

/**
 * Asks for confirmation before deleting the download at the captured position.
 */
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
        // Set before the emptiness check, so it is raised even when no dialog appears.
        WhatsappStatusFragment.dataChanged = true;
        // With an empty list there is nothing to delete and no dialog is shown.
        if (adapter.paths.size() != 0) {
            j.b.c.g_2.a builder = new j.b.c.g_2.a(adapter.context);
            builder.b(R.string.collage_lib_delete_message);
            builder.e(R.string.yes, new DeleteFileConfirmListener(adapter, position, view));
            builder.c(R.string.no, DismissDialogListener.INSTANCE);
            builder.a.k = false;
            builder.f();
        }
    }
}
