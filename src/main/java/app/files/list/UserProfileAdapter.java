/*
 * Shows user profiles as RecyclerView cards with a username and an HD avatar loaded by Picasso.
 * Each holder installs a UserCardClickListener, which reports the holder's current adapter
 * position to callback, so callback must be set before a click. It also installs a long-click
 * listener that does not consume the event.
 */
package app.files.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.ui.dialog.OnItemClickListener;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.models.Model_User_Profile;

public class UserProfileAdapter extends RecyclerView.Adapter {

    public final List<Model_User_Profile> profiles;
    public OnItemClickListener callback;


    /**
     * Stores the raw list as is; null is allowed and yields zero items.
     */
    public UserProfileAdapter(List listModel) {
        this.profiles = listModel;
    }


    @Override
    public int getItemCount() {
        return profiles != null ? profiles.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated without a parent, so the card's root layout params are not applied against the
        // RecyclerView.
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_multipurpose, null);
        return new UserViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final UserViewHolder userViewHolder = (UserViewHolder) holder;
        final Model_User_Profile profile = profiles.get(position);

        // Null fields are skipped rather than cleared, so a recycled card keeps whatever name or
        // image it last showed.
        if (profile.getUsername() != null) {
            userViewHolder.username.setText("" + profile.getUsername());
        }
        if (profile.getHd_dp() != null) {
            final RequestCreator request = Picasso.get().load(profile.getHd_dp());
            request.placeholder(R.drawable.man_user);
            request.error(R.drawable.man_user);
            request.into(userViewHolder.avatar, null);
        }
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {

        public final TextView username;
        public final ImageView avatar;


        public UserViewHolder(final View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.card_multipurpose_title);
            // The avatar id is taken from the jcvideoplayer library's R class, so
            // card_multipurpose must use that id.
            avatar = itemView.findViewById(fm.jiecao.jcvideoplayer_lib.R.id.image);

            itemView.setOnClickListener(new UserCardClickListener(this));
            itemView.setOnLongClickListener(ItemLongClickListener.INSTANCE);
        }


        // Adapter that owns this holder
        UserProfileAdapter getAdapter() {
            // Lets UserCardClickListener reach callback through this holder's enclosing adapter
            // instance.
            return UserProfileAdapter.this;
        }
    }

}
