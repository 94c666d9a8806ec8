/*
 * Builds a non-cancelable Yes/No alert for one album row. The click handler shows it only when the
 * adapter's list is non-empty and the host activity is not finishing. Any exception thrown while
 * building or showing the alert is printed and dropped.
 */
package app.gartaro;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

/**
 * Asks before deleting the album at the position captured when this listener was built. Yes goes
 * to DeleteAlbumListener, No to FinishCheckDismissListener.
 */
public final class ConfirmDeleteListener implements View.OnClickListener {
    public final AlbumFragment.AlbumAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        AlbumFragment.AlbumAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        try {
            // With an empty list no alert is built, so a tap after the last album is gone does
            // nothing.
            if (adapter.albumList.size() != 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.activity);
                alertDialogBuilder.setMessage("Are you sure want to delete this album?");
                alertDialogBuilder.setPositiveButton("Yes",
                        new DeleteAlbumListener(adapter, position, view));
                alertDialogBuilder.setNegativeButton("No", new FinishCheckDismissListener(adapter));
                // Back or an outside tap cannot dismiss the alert, so it closes only through Yes
                // or No.
                alertDialogBuilder.setCancelable(false);
                // Skips showing while the activity is finishing, because a dialog cannot be
                // attached to a window that is closing.
                if (!adapter.albumFragment.requireActivity().isFinishing()) {
                    alertDialogBuilder.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConfirmDeleteListener(AlbumFragment.AlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
