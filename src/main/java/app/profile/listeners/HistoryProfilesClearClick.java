package app.profile.listeners;

import androidx.appcompat.app.AlertController;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class HistoryProfilesClearClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        // Asks for confirmation first; nothing is deleted until OK is pressed.
        j.b.c.g_2.a builder = new j.b.c.g_2.a(activity);
        AlertController.b AlertParams = builder.a;
        AlertParams.d = activity.getString(R.string.strAreSure);
        AlertParams.f = activity.getString(R.string.strClear);
        AlertParams.k = false;
        AlertParams.g = activity.getString(R.string.strOK);
        // OK clears and reloads through HistoryClearConfirmClick; Cancel only closes the dialog
        // through the shared DialogDismissListener.
        AlertParams.h = new HistoryClearConfirmClick(activity);
        builder.d(activity.getString(R.string.strCancel), DialogDismissListener.INSTANCE);
        builder.a().show();
    }
    public HistoryProfilesClearClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
