package app.facebook;

import android.view.View;

/**
 * A tap on a story owner's avatar in the tray. The adapter's listener type declares no method and
 * nothing in the app opens a single story, so the tap does nothing.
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
    }
}
