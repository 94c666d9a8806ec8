/*
 * Forwards a thumbnail click, with the row position captured at bind time, to the adapter's
 * callback, which must be non-null when clicked.
 */
package app.files.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;


    public ItemClickListener(final FileListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(final View v) {
        adapter.callback.onItemClick(v, position);
    }
}
