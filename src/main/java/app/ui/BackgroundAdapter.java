/*
 * Fills a RecyclerView with the drawables listed in the background_images resource array and
 * reports which one the user taps. The constructor reads the typed array and casts the context to
 * BackgroundSelectListener, so the hosting context must implement it. Each bound holder loads its
 * drawable by position with Glide, and a tap on the image passes the holder's adapter position
 * back to that listener.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import video.downloader.freevideodownloader.R;

public class BackgroundAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final TypedArray backgrounds;
    public final BackgroundSelectListener listener;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView backgroundView;

        public BackgroundViewHolder(View view) {
            super(view);
            this.backgroundView = view.findViewById(R.id.ivBackground);
            this.backgroundView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is not bound
            // at tap time, and the listener receives that value unchanged.
            BackgroundAdapter.this.listener.onBackgroundSelected(getAdapterPosition());
        }
    }

    public interface BackgroundSelectListener {
        void onBackgroundSelected(int position);
    }

    public BackgroundAdapter(Context context) {
        this.context = context;
        this.backgrounds = context.getResources().obtainTypedArray(R.array.background_images);
        // Throws ClassCastException at construction if the context does not implement
        // BackgroundSelectListener.
        this.listener = (BackgroundSelectListener) context;
    }

    @Override
    public int getItemCount() {
        TypedArray typedArray = this.backgrounds;
        // A null array yields an empty list instead of an exception.
        if (typedArray == null) {
            return 0;
        }
        return typedArray.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getResourceId falls back to -1 when the entry is not a resource, and thumbnail(0.7f)
        // shows a 70%-size preview while the full image loads.
        Glide.with(this.context).load(this.backgrounds.getResourceId(position, -1)).thumbnail(0.7f).into(((BackgroundViewHolder) holder).backgroundView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false));
    }
}
