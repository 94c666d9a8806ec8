/*
 * Positive-button handler for the logout confirmation. It clears the stored login flag, cookies,
 * csrf, session id and user id in the shared prefs, then sets the fragment's UI from the flag it
 * reads back. Each key is written with its own edit and apply.
 */
package app.gartaro;

import android.content.DialogInterface;
import android.view.View;

import app.media.PrefsManager;
import video.downloader.freevideodownloader.R;

public final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        InstaFragment fragment = this.fragment;
        // apply() updates the in-memory prefs at once and writes to disk later, so the read below
        // already sees false.
        PrefsManager.getInstance(fragment.hostContext).prefs.edit().putBoolean("IsInstaLogin", false).apply();
        PrefsManager.getInstance(fragment.hostContext).prefs.edit().putString("Cookies", "").apply();
        PrefsManager.getInstance(fragment.hostContext).prefs.edit().putString("csrf", "").apply();
        PrefsManager.getInstance(fragment.hostContext).prefs.edit().putString("session_id", "").apply();
        PrefsManager.getInstance(fragment.hostContext).prefs.edit().putString("user_id", "").apply();
        // The flag was just set to false, so this read normally takes the else branch and shows
        // the logged-out UI.
        if (PrefsManager.getInstance(fragment.hostContext).prefs.getBoolean("IsInstaLogin", false)) {
            fragment.loginSwitch.setChecked(true);
        } else {

            // The logged-out UI hides the user and story lists, restores the view-stories label,
            // and shows the login text and layout.
            fragment.loginSwitch.setChecked(false);
            fragment.userList.setVisibility(View.GONE);
            fragment.storiesList.setVisibility(View.GONE);
            fragment.viewStoriesText.setText(fragment.hostContext.getResources().getText(R.string.view_stories));
            fragment.loginText.setVisibility(View.VISIBLE);

            fragment.loginLayout.setVisibility(View.VISIBLE);
        }
        // cancel() closes the dialog and also runs its dismiss handling.
        dialogInterface.cancel();
    }

    public LogoutConfirmListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
