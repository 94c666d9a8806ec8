package app.files.list;

import android.view.View;

// Forwards a click on a profile card to the adapter's callback
public final class UserCardClickListener implements View.OnClickListener {
    public final UserProfileAdapter.UserViewHolder holder;


    public UserCardClickListener(final UserProfileAdapter.UserViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onClick(final View v) {
        // The position is read at click time, so it follows moves. It is RecyclerView.NO_POSITION
        // (-1) while a layout is pending. The adapter's callback must be set before any click.
        holder.getAdapter().callback.onItemClick(v, holder.getAdapterPosition());
    }
}
