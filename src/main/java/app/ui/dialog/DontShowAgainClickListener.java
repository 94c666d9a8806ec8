/*
 * Dismisses the dialog and sets "showupdate" to false in the given preferences. commit writes
 * synchronously, unlike apply, so the flag is saved before onClick returns.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;

    public DontShowAgainClickListener(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.prefs.edit().putBoolean("showupdate", false).commit();
    }
}
