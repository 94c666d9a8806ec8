/*
 * Shared, stateless dialog button handler that dismisses whichever dialog was clicked, whatever
 * the button index.
 */
package app.gartaro;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
