package app.gartaro;

import android.content.DialogInterface;

/**
 * Dismisses the dialog only while the fragment's activity is not finishing.
 * Otherwise the dialog is left as it is.
 */
public final class FinishCheckDismissListener implements DialogInterface.OnClickListener {
    public final AlbumFragment.AlbumAdapter owner;

    public FinishCheckDismissListener(AlbumFragment.AlbumAdapter albumAdapter) {
        this.owner = albumAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlbumFragment.AlbumAdapter adapter = this.owner;
        AlbumFragment fragment = adapter.albumFragment;
        if (!fragment.requireActivity().isFinishing()) {
            dialogInterface.dismiss();
        }
    }
}
