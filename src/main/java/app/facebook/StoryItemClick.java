/*
 * Each avatar gets its own instance holding its item. The adapter's listener is read at click
 * time, so a listener assigned after binding is still the one called.
 */
package app.facebook;

import android.view.View;

/**
 * A tap on a story owner's avatar in the tray: hands the owner's item to the adapter's listener.
 */
public final class StoryItemClick implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem item;

    public StoryItemClick(StoryAdapter adapter, StoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onStoryClick(item);
    }
}
