/*
 * Dismiss listener that sets InstaFragment.isAlertShown back to false whenever its dialog closes,
 * by button, back press or cancel.
 */
package app.gartaro;

import android.content.DialogInterface;

public final class DownloadFlagDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final InstaFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.isAlertShown = false;
    }

    public DownloadFlagDismissListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
