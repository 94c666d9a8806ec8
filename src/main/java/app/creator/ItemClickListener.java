/*
 * Callback receiving a clicked cell's view and the item bound to it.
 */
package app.creator;

import android.view.View;

public interface ItemClickListener<T> {

	void onItemClick(View view, T item);
}
