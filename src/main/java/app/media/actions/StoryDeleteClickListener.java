/*
 * Asks before removing a saved story. A tap builds a non-cancelable yes/no dialog on the adapter's
 * context: "yes" passes the adapter, the story item and the row holder to
 * StoryDeleteConfirmListener, and "no" just dismisses. Failures while building or showing the
 * dialog are caught and logged, so the tap then shows nothing.
 */
package app.media.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.story.ModelItem;

public final class StoryDeleteClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelItem item;
    public final StoryAdapter.StoryViewHolder holder;

    public StoryDeleteClickListener(StoryAdapter storyAdapter, ModelItem modelItem, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = modelItem;
        this.holder = storyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryAdapter adapter = this.adapter;
        ModelItem item = this.item;
        StoryAdapter.StoryViewHolder holder = this.holder;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            // The item and holder are fixed here, so the dialog acts on the row as it was when
            // tapped.
            builder.setPositiveButton(R.string.yes, new StoryDeleteConfirmListener(adapter, item, holder));
            builder.setNegativeButton(R.string.no, DismissNegativeListener.INSTANCE);
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
