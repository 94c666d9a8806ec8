/*
 * Binds a list of MediaItem values into insta_download_item rows, with Glide loading each url into
 * the row's image. An item counts as a video when its fileName contains ".mp4": "clip.mp4" gets
 * the play mark and is saved as "Video", while "photo.jpg" is saved as "Image".
 */
package app.facebook;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;

/**
 * One user's story files in FacebookFragment's grid: a thumbnail each, with the play mark on videos.
 * A tap saves the file through the host's downloadMedia.
 */
public class UserStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<MediaItem> items;
    /**
     * Not set by the constructor; it must be assigned before any row is tapped, because the click
     * lambda reads it at that moment.
     */
    public FacebookFragment host;

    public UserStoriesAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. Views are
        // found by id on every bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.insta_download_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        Glide.with(activity).load(item.url).into((ImageView) holder.itemView.findViewById(R.id.imginsta));
        holder.itemView.findViewById(R.id.play).setVisibility(item.fileName.contains(".mp4") ? View.VISIBLE : View.GONE);
        // The lambda captures this position's item, so each row saves its own file even after
        // recycling rebinds the listener.
        holder.itemView.setOnClickListener(v -> host.downloadMedia(item.url, item.fileName, item.fileName.contains(".mp4") ? "Video" : "Image"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
