/*
 * Shows user search results as RecyclerView rows with an avatar, username, full name and a
 * verified badge. The view type comes from each item's display type. onCreateViewHolder ignores it
 * and inflates the same row for any type, but only type 0 is filled in. Row clicks go through
 * InstaUserCardClickListener, which reaches host via getAdapter, so host must be set before rows
 * are clicked.
 */
package app.files.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.profile.listeners.LoadingProfilesHolder;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

public class InstaUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the owner after construction; read on each row click to get the activity that opens
     * the profile screen.
     */
    public LoadingProfilesHolder host;
    public final List<Model_InstaUser_Profile> users;


    /**
     * The raw list is stored without copying; elements are treated as Model_InstaUser_Profile when
     * read.
     */
    public InstaUserAdapter(List list) {
        this.users = list;
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return users != null ? users.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Not null-guarded, but RecyclerView asks only for positions below getItemCount, which is
        // zero for a null list.
        return users.get(position).getDisplay_type();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_user, parent, false);
        return new InstaUserViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The outer catch drops any failure while binding, so a row can be left partly filled.
        try {

            Model_InstaUser_Profile user = users.get(pos);
            switch (holder.getItemViewType()) {
                case 0:
                    InstaUserViewHolder instaUserViewHolder = (InstaUserViewHolder) holder;
                    RequestCreator request = Picasso.get().load(user.getProfile_pic_url());
                    request.placeholder(R.drawable.man_user);
                    request.error(R.drawable.man_user);
                    request.into(instaUserViewHolder.avatar, null);

                    instaUserViewHolder.username.setText(user.getUsername());

                    try {
                        if (user.isIs_verified()) {
                            instaUserViewHolder.verifiedBadge.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the badge's space, so the row
                            // layout stays the same for verified and unverified users.
                            instaUserViewHolder.verifiedBadge.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    instaUserViewHolder.fullName.setText(user.getFull_name());
                    return;
                default:
                    return;
            }
        } catch (Exception e2) {
        }
    }


    public class InstaUserViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView fullName;
        public final ImageView verifiedBadge;
        public final TextView username;


        public InstaUserViewHolder(View itemView) {
            super(itemView);

            this.avatar = (CircleImageView) itemView.findViewById(fm.jiecao.jcvideoplayer_lib.R.id.image);
            this.username = (TextView) itemView.findViewById(R.id.usernameTv);
            this.fullName = (TextView) itemView.findViewById(R.id.fullnameTv);
            this.verifiedBadge = (ImageView) itemView.findViewById(R.id.verifiedIcon);

            itemView.setOnClickListener(new InstaUserCardClickListener(this));
        }


        // Adapter that owns this holder
        InstaUserAdapter getAdapter() {
            return InstaUserAdapter.this;
        }
    }

}
