/*
 * Deletes a story's saved file after confirmation and switches its row back to downloadable. The
 * path is rebuilt from AppUtils.instaSaveDir and the item id: "story_<id>.mp4" for videos and
 * ".png" otherwise. These are the same names the download, open and share listeners use.
 */
package app.media.actions;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.model.story.ModelItem;

public final class StoryDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelItem item;
    public final StoryAdapter.StoryViewHolder holder;

    public StoryDeleteConfirmListener(StoryAdapter storyAdapter, ModelItem modelItem, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = modelItem;
        this.holder = storyViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        StoryAdapter adapter = this.adapter;
        ModelItem item = this.item;
        StoryAdapter.StoryViewHolder holder = this.holder;
        File file;
        // Media type 2 is a video story
        if (item.getMedia_type() == 2) {
            file = new File(AppUtils.instaSaveDir, "story_" + item.getId() + ".mp4");
        } else {
            file = new File(AppUtils.instaSaveDir, "story_" + item.getId() + ".png");
        }
        // A missing file is skipped, yet the buttons still switch, so the row reads as not saved
        // either way.
        if (file.exists()) {
            file.delete();
        }
        holder.deleteButton.setVisibility(View.GONE);
        holder.downloadButton.setVisibility(View.VISIBLE);
        // A full refresh rebinds every row, not just this one.
        adapter.notifyDataSetChanged();
    }
}
