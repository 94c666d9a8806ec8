package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpImageDeleteClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpImageDeleteClickListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        WPImageViewedActivity activity = this.activity;
        j.b.c.g_2.a builder2 = new j.b.c.g_2.a(activity);
        builder2.a.f = "Are you sure want to delete ?";
        WpStatusDeleteConfirmListener positiveDeleteListener = new WpStatusDeleteConfirmListener(activity);
        builder2.e(R.string.yes, positiveDeleteListener);
        DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
        AlertController.b params = builder2.a;
        params.i = "No";
        params.j = dismissListener;
        params.k = false;
        builder2.f();
    }
}
