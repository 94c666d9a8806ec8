package app.listeners;

import android.view.View;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;

/**
 * Asks before deleting the image on the current page.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final Activity_View_Whatsapp_Images activity;

    @Override
    public final void onClick(View view) {
        Activity_View_Whatsapp_Images activity2 = activity;
        j.b.c.g_2.a builder = new j.b.c.g_2.a(activity2);
        builder.b(R.string.collage_lib_delete_message);
        // The Yes answer runs ConfirmDeleteClickListener; the No answer runs
        // DismissIfNotFinishingListener2.
        builder.e(R.string.yes, new ConfirmDeleteClickListener(activity2));
        builder.c(R.string.no, new DismissIfNotFinishingListener2(activity2));
        builder.a.k = false;
        // Skipped while the activity is finishing, so no dialog is attached to a window that is
        // going away.
        if (!activity2.isFinishing()) {
            builder.f();
        }
    }

    public DeleteConfirmClickListener(Activity_View_Whatsapp_Images activity_View_Whatsapp_Images) {
        this.activity = activity_View_Whatsapp_Images;
    }
}
