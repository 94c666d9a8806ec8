package app.gartaro;

import android.content.DialogInterface;

/**
 * Dismisses the dialog only while the activity from the fragment's s0() is not finishing.
 * Otherwise the dialog is left as it is.
 */
public final class FinishCheckDismissListener implements DialogInterface.OnClickListener {
    public final AlbumFragment_Provider.AlbumAdapter owner;

    public FinishCheckDismissListener(AlbumFragment_Provider.AlbumAdapter albumAdapter) {
        this.owner = albumAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlbumFragment_Provider.AlbumAdapter adapter = this.owner;
        AlbumFragment_Provider fragment = adapter.fragment;
        if (!fragment.s0().isFinishing()) {
            dialogInterface.dismiss();
        }
    }
}
