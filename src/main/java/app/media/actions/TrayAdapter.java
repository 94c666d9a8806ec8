/*
 * Shows one row per story tray, with the user's full name and a circular profile picture, and
 * makes each row clickable. The tray list and the ItemHolder are stored exactly as they are passed
 * in. Clicks go to a TrayClickListener created on each bind with this adapter and the row
 * position.
 */
package app.media.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.gartaro.ItemHolder;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.story.ModelTray;

public class TrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ModelTray> trays;
    public final ItemHolder holder;
    public final Context context;

    public TrayAdapter(Context context1, ArrayList<ModelTray> trays1, ItemHolder iremHolder) {
        this.context = context1;
        this.trays = trays1;
        holder = iremHolder;
    }

    @Override
    public int getItemCount() {
        // A null tray list shows as empty instead of failing.
        return trays == null ? 0 : trays.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, viewGroup, false);
        return new TrayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Here holder is the parameter, which hides the field of the same name.
        TrayViewHolder holder2 = (TrayViewHolder) holder;
        holder2.nameText.setText(trays.get(position).getUser().getFull_name());
        // thumbnail(0.2f) makes Glide first show a copy at a fifth of full size while the full
        // picture loads.
        Glide.with(context).load(trays.get(position).getUser().getProfile_pic_url()).thumbnail(0.2f).into(holder2.storyIcon);
        // The click target is the RelativeLayout, not the whole item view, and the position is the
        // one at bind time.
        holder2.storyLayout.setOnClickListener(new TrayClickListener(this, position));
    }

    public static class TrayViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView storyIcon;
        public final TextView nameText;
        public final RelativeLayout storyLayout;

        public TrayViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.real_name);
            storyIcon = itemView.findViewById(R.id.story_icon);
            storyLayout = itemView.findViewById(R.id.RLStoryLayout);
        }
    }
}
