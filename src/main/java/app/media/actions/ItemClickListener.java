/*
 * Forwards a row tap in InstaDownloadAdapter to the adapter listener's onImageClick, with the
 * position captured when the row was bound.
 */
package app.media.actions;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        // The position is fixed at bind time, so this guard drops taps on rows that the list has
        // since shrunk past.
        if (adapter.paths.size() > 0 && position < adapter.getItemCount()) {
            adapter.listener.onImageClick(position);
        }
    }

    public ItemClickListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
