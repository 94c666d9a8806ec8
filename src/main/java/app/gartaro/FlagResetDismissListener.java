/*
 * Dismiss listener that sets InstaFragment.isNoInternetShown back to false whenever its dialog
 * closes, whichever way it closes.
 */
package app.gartaro;

import android.content.DialogInterface;

public final class FlagResetDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final InstaFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.isNoInternetShown = false;
    }

    public FlagResetDismissListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
