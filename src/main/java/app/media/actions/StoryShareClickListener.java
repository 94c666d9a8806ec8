/*
 * Shares a saved story through the system chooser. It rebuilds the "story_<id>" file in
 * AppUtils.instaSaveDir, ".mp4" for media type 2 and ".png" otherwise, and takes its MIME type
 * from AppUtils.getMimeType on the same path. It sends a FileProvider content URI as the SEND
 * stream. Any exception is caught and only logged, so a failed share shows nothing.
 */
package app.media.actions;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.model.story.ModelItem;

public final class StoryShareClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelItem item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryAdapter adapter = this.adapter;
        ModelItem item = this.item;
        try {
            File file;
            String mimeType;
            if (item.getMedia_type() == 2) {
                String directory = AppUtils.instaSaveDir;
                file = new File(directory, "story_" + item.getId() + ".mp4");
                // The MIME type is read from the path string, which is joined with "/" so it names
                // the same file as the File above.
                mimeType = AppUtils.getMimeType(directory + "/story_" + item.getId() + ".mp4");
            } else {
                String directory = AppUtils.instaSaveDir;
                file = new File(directory, "story_" + item.getId() + ".png");
                mimeType = AppUtils.getMimeType(directory + "/story_" + item.getId() + ".png");
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file));
            adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryShareClickListener(StoryAdapter storyAdapter, ModelItem modelItem) {
        this.adapter = storyAdapter;
        this.item = modelItem;
    }
}
