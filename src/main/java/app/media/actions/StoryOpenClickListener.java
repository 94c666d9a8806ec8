/*
 * Opens a story for viewing and prefers the saved copy. Videos go to Activity_Video_View and
 * images to Activity_View_Image with a "path" extra; images also carry check "insta". If
 * "story_<id>" with the matching extension exists in AppUtils.instaSaveDir, the local path is
 * passed. Otherwise, when online, the remote URL is passed and AppUtils.lastFileName is set to the
 * name a saved copy would use. Offline with no saved copy, both branches fall through to a single
 * toast.
 */
package app.media.actions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.media.AppUtils;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.model.story.ModelCandidates;
import video.downloader.freevideodownloader.model.story.ModelItem;
import video.downloader.freevideodownloader.model.story.ModelVideoVersion;

public final class StoryOpenClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final ModelItem item;

    public StoryOpenClickListener(StoryAdapter storyAdapter, ModelItem modelItem) {
        this.adapter = storyAdapter;
        this.item = modelItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoryAdapter adapter = this.adapter;
        ModelItem item = this.item;
        Intent intent;
        if (item.getMedia_type() == 2) {
            String directory = AppUtils.instaSaveDir;
            String path;
            // Play the saved copy when present, otherwise stream it
            if (new File(directory, "story_" + item.getId() + ".mp4").exists()) {
                intent = new Intent(adapter.context, Activity_Video_View.class);
                // For example, dir "/x" and id 7 give "/x/story_7.mp4", the same file the check
                // above found.
                path = directory + "/story_" + item.getId() + ".mp4";
                intent.putExtra("path", path);
                adapter.context.startActivity(intent);
                return;
            }
            if (adapter.isNetworkAvailable()) {
                // Set only on the streaming branch; opening a saved copy leaves lastFileName
                // and lastSource unchanged.
                AppUtils.lastFileName = "story_" + item.getId() + ".mp4";
                AppUtils.lastSource = "insta";
                intent = new Intent(adapter.context, Activity_Video_View.class);
                // The first video version is streamed; an empty list makes get(0) throw, and
                // nothing here catches it.
                path = ((ModelVideoVersion) item.getVideo_versions().get(0)).getUrl();
                intent.putExtra("path", path);
                adapter.context.startActivity(intent);
                return;
            }
        } else {
            String directory = AppUtils.instaSaveDir;
            String path;
            if (new File(directory, "story_" + item.getId() + ".png").exists()) {
                intent = new Intent(adapter.context, Activity_View_Image.class);
                path = directory + "/story_" + item.getId() + ".png";
                intent.putExtra("path", path);
                intent.putExtra("check", "insta");
                adapter.context.startActivity(intent);
                return;
            }
            if (adapter.isNetworkAvailable()) {
                // Unlike the video branch, lastSource is left as it was.
                AppUtils.lastFileName = "story_" + item.getId() + ".png";
                intent = new Intent(adapter.context, Activity_View_Image.class);
                path = ((ModelCandidates) item.getImage_versions2().getCandidates().get(0)).getUrl();
                intent.putExtra("path", path);
                intent.putExtra("check", "insta");
                adapter.context.startActivity(intent);
                return;
            }
        }
        // Reached only when there is neither a saved copy nor an available network.
        Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
