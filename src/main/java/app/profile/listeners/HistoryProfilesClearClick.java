/*
 * Clear-history button handler that asks for confirmation before anything is deleted. OK hands off
 * to HistoryClearConfirmClick, which does the deletion, and Cancel uses the shared listener that
 * only cancels the dialog.
 */
package app.profile.listeners;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class HistoryProfilesClearClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.strAreSure));
        builder.setMessage(activity.getString(R.string.strClear));
        // The dialog cannot be cancelled, so a back press or a touch outside will not dismiss it;
        // one of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.strOK), new HistoryClearConfirmClick(activity));
        builder.setNegativeButton(activity.getString(R.string.strCancel), DialogDismissListener.INSTANCE);
        builder.create().show();
    }
    public HistoryProfilesClearClick(Activity_HistoryProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_HistoryProfiles activity;
}
