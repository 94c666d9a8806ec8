/*
 * Opens the media item at one position of a MediaPagerAdapter when its page is tapped. A path
 * containing "mp4" goes to Activity_Video_View as the "path" extra. A path containing "mp3" goes
 * to an audio viewer through a content URI from the app's ".provider" FileProvider.
 */
package app.media;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import video.downloader.freevideodownloader.activity.Activity_Video_View;

public final class MediaOpenClickListener implements View.OnClickListener {
    public final int position;
    public final MediaPagerAdapter adapter;

    public MediaOpenClickListener(MediaPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaPagerAdapter adapter = this.adapter;
        int position = this.position;
        
        // This is a plain substring test, and "mp4" is checked first; a path matching neither test
        // does nothing.
        if (adapter.items.get(position).contains("mp4")) {
            if (adapter.items.size() == 0) return;
            Intent intent = new Intent(adapter.context, Activity_Video_View.class);
            intent.putExtra("path", adapter.items.get(position));
            adapter.context.startActivity(intent);
            
        } else if (adapter.items.get(position).contains("mp3")) {
            if (adapter.items.size() == 0) return;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(adapter.items.get(position));
            Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "audio/*");
            // Without this grant, the receiving app couldn't read the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        }
    }
}
