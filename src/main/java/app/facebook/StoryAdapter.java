/*
 * RecyclerView adapter for the story row. Each item shows a circular avatar loaded by Glide and a
 * shortened user name, and a tap on the avatar goes to StoryItemClick with this adapter and the
 * item. Callers fill items and call notifyDataSetChanged themselves.
 */
package app.facebook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;

public class StoryAdapter extends RecyclerView.Adapter {
    public ArrayList<StoryItem> items = new ArrayList<>();
    public StoryClickListener listener;

    public class StoryViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatar;
        public TextView usernameView;

        public StoryViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.dp);
            usernameView = view.findViewById(R.id.username);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the context given at construction, not the parent's.
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.story_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        StoryViewHolder holder = (StoryViewHolder) viewHolder;
        final StoryItem item = items.get(i);
        Glide.with(context).load(item.imageUrl).into(holder.avatar);

        String username = item.userName;
        // A null name shows as blank instead of failing on length().
        if (username == null)
            username = "";

        // Names over 10 characters keep their first 9 plus "...", so a 12-letter name shows 9
        // letters; a name of exactly 10 stays whole.
        if (username.length() > 10)
            username = username.substring(0, 9) + "...";
        holder.usernameView.setText(username);
        // A fresh listener is set on each bind, so a recycled view always points at its current
        // item.
        holder.avatar.setOnClickListener(new StoryItemClick(this, item));

    }

    public Context context;

    public StoryAdapter(Context context, StoryClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
