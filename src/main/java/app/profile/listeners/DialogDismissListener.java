package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Stateless and shared; only cancels the dialog, so clearing never starts from this button.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();
    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        int value = Activity_HistoryProfiles.initialValue;
        dialogInterface.cancel();
    }
}
