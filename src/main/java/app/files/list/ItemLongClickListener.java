/*
 * Shared stateless long-click listener; returning false leaves the event to the view's default
 * handling.
 */
package app.files.list;

import android.view.View;

// Long clicks are not consumed
public final class ItemLongClickListener implements View.OnLongClickListener {
    public static final ItemLongClickListener INSTANCE = new ItemLongClickListener();


    @Override
    public boolean onLongClick(final View v) {
        return false;
    }
}
