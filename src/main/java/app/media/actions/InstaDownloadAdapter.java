/*
 * Shows saved media paths as thumbnail rows, choosing the thumbnail treatment and the play button
 * from substrings of each path. onCreateViewHolder inflates a row, and InstaViewHolder looks up
 * its views once. onBindViewHolder then loads the image with Glide and attaches new click, share
 * and delete handlers, each built with this adapter and the row position. The paths list is held
 * by reference, so the caller's later changes appear once RecyclerView rebinds.
 */
package app.media.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.callbacks.ImageClickListener;
import video.downloader.freevideodownloader.R;

public class InstaDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> paths;

    public final ImageClickListener listener;
    public final Context context;

    public InstaDownloadAdapter(Context context1, ArrayList<String> arrayList, ImageClickListener imgClickListener) {
        this.paths = arrayList;
        this.context = context1;
        this.listener = imgClickListener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.insta_download_item, viewGroup, false);
        return new InstaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstaViewHolder holder1 = (InstaViewHolder) holder;

        // The test is contains, not a suffix check, so ".mp3" anywhere in the path counts. For
        // example, "song.mp3.jpg" still gets the headphone placeholder and centerCrop, while other
        // paths load with no placeholder.
        if (paths.get(position).contains(".mp3"))
            Glide.with(context).load(paths.get(position)).placeholder(R.drawable.headphone).centerCrop().into(holder1.thumbnail);
        else
            Glide.with(context).load(paths.get(position)).into(holder1.thumbnail);

        // Only paths containing ".mp4" show the play button. Every other row sets it to GONE,
        // which also resets a recycled row that showed it before.
        if (paths.get(position).contains(".mp4")) {
            holder1.playButton.setVisibility(View.VISIBLE);
        } else {
            holder1.playButton.setVisibility(View.GONE);
        }

        // Each handler keeps the position as it was at bind time.
        holder1.itemView.setOnClickListener(new ItemClickListener(this, position));

        holder1.shareButton.setOnClickListener(new ShareClickListener(this, position));


       holder1.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, position));
    }

    public static class InstaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView deleteButton;
        public final ImageView shareButton;
        public final ImageView playButton;

        public InstaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imginsta);
            deleteButton = itemView.findViewById(R.id.delete);
            shareButton = itemView.findViewById(R.id.share);
            playButton = itemView.findViewById(R.id.play);
            // The card view is drawn in a software layer, set once per holder rather than on every
            // bind.
            itemView.findViewById(R.id.cv_item).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
