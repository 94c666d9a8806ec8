/*
 * Click handler that calls requestFolderAccess on its WhatsappStatusFragment; it keeps no state
 * beyond that fragment reference.
 */
package app.gartaro;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final WhatsappStatusFragment owner;

    public OwnerClickListener(WhatsappStatusFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        WhatsappStatusFragment  whatsappStatusFragment = owner;
        whatsappStatusFragment.requestFolderAccess();
    }
}
