/*
 * Key listener for the search input. When Enter is pressed, it hides the keyboard, trims the typed
 * text and starts a profile search if anything is left.
 */
package app.profile.listeners;

import android.view.KeyEvent;
import android.view.View;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class SearchKeyListener implements View.OnKeyListener {
    public final Activity_SearchProfiles activity;

    public SearchKeyListener(Activity_SearchProfiles activity2) {
        this.activity = activity2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Activity_SearchProfiles activity = this.activity;
        boolean handled;
        // Only ACTION_DOWN counts, so the matching key-up does not start a second search. Other
        // keys return false and go on to default handling.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.hideKeyboard();
            String query = activity.searchInput.getText().toString().trim();
            boolean empty = query.equals("");
            // Enter is consumed even for an empty query. Example: "  " trims to "", so no search
            // runs, but true is still returned.
            handled = true;
            if (!empty) {
                activity.searchProfiles(query);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
