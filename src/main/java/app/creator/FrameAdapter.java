/*
 * Binds one category's frames into a RecyclerView grid. Each row inflates item_frame, and Glide
 * loads the item's previewUrl into the row's image, with a placeholder shown until it arrives.
 * Each row also gets a FrameClickListener that opens the photo picker. The inflater and the Glide
 * request manager are made once per adapter from the activity and reused for every row.
 */
package app.creator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import app.creator.model.MediaItem;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;

/** The frames of one category: each preview loaded by Glide; a tap goes on to the photo picker. */
public class FrameAdapter extends RecyclerView.Adapter {
    public final Activity_ScrollableTabs_Creater activity;
    public final List<MediaItem> items;
    public final LayoutInflater inflater;
    public final RequestManager imageLoader;

    public FrameAdapter(Activity_ScrollableTabs_Creater activity, List<MediaItem> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = Glide.with(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameHolder = (FrameViewHolder) holder;
        // A recycled holder is loaded again here; Glide's into() replaces any earlier request on
        // the same ImageView, so a late image from the row's previous item does not land on it.
        imageLoader.load(items.get(position).previewUrl).placeholder(R.drawable.placeholder).into(frameHolder.preview);
        // Every frame gets the same action, and neither the position nor the item is passed on, so
        // the picker opens the same way whichever frame was tapped.
        frameHolder.itemView.setOnClickListener(new FrameClickListener(activity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(inflater.inflate(R.layout.item_frame, parent, false));
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;

        public FrameViewHolder(View v) {
            super(v);
            preview = v.findViewById(R.id.img_frame);
        }
    }
}
