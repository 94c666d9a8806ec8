/*
 * Sends a click on the creator screens' back button to the activity's own back handling, as if the
 * system back key were pressed.
 */
package app.creator;

import android.app.Activity;
import android.view.View;

/** The back button of the creator screens. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }
}
