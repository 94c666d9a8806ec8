/*
 * Starts downloading one story when the network is available. For media type 2 it picks the first
 * video version URL, otherwise the first image candidate URL. It hands that URL to
 * StoryAdapter.downloadStory together with AppUtils.instaSaveDir, the name "story_<id>" plus
 * ".mp4" or ".png", and the row's download layout and button. When offline, a toast shows instead.
 */
package app.media.actions;

import android.view.View;
import android.widget.Toast;

import app.media.AppUtils;
import video.downloader.freevideodownloader.model.story.ModelCandidates;
import video.downloader.freevideodownloader.model.story.ModelItem;
import video.downloader.freevideodownloader.model.story.ModelVideoVersion;

public final class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelItem item;
    public final StoryAdapter.StoryViewHolder holder;

    public StoryDownloadClickListener(StoryAdapter storyAdapter, ModelItem modelItem, StoryAdapter.StoryViewHolder storyViewHolder) {
        this.adapter = storyAdapter;
        this.item = modelItem;
        this.holder = storyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryAdapter adapter = this.adapter;
        ModelItem item = this.item;
        StoryAdapter.StoryViewHolder holder = this.holder;
        if (adapter.isNetworkAvailable()) {
            String url;
            String directory;
            StringBuilder builder;
            String extension;
            if (item.getMedia_type() == 2) {
                // The first entry is taken; an empty version list makes get(0) throw, and nothing
                // here catches it.
                url = ((ModelVideoVersion) item.getVideo_versions().get(0)).getUrl();
                directory = AppUtils.instaSaveDir;
                builder = new StringBuilder("story_");
                builder.append(item.getId());
                extension = ".mp4";
            } else {
                url = ((ModelCandidates) item.getImage_versions2().getCandidates().get(0)).getUrl();
                directory = AppUtils.instaSaveDir;
                builder = new StringBuilder("story_");
                builder.append(item.getId());
                extension = ".png";
            }
            // For example, id 123 as a video gives "story_123.mp4", the same name
            // StoryDeleteConfirmListener later removes.
            adapter.downloadStory(url, directory, builder.append(extension).toString(), holder.downloadLayout, holder.downloadButton);
        } else {
            Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
