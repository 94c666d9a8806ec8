package app.creator;

import android.view.View;

public interface ItemClickListener<T> {

	/**
	 * The second argument carries whatever T the caller passes, despite its name.
	 */
	void onItemClick(View view, T position);
}
