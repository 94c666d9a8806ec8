/*
 * Stateless dialog button listener that only dismisses its dialog, so one shared INSTANCE serves
 * as the Cancel listener.
 */
package app.files.list;

import android.content.DialogInterface;

// Closes the dialog without doing anything else
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();


    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
