package app.media.actions;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import video.downloader.freevideodownloader.activity.WPImageViewedActivity;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

/**
 * Opens the tapped status in the full-screen viewer.
 */
public final class StatusOpenClickListener implements View.OnClickListener {
    public final WhatsappStatusAdapter adapter;
    public final WhatsappStatusAdapter.WhatsappViewHolder holder;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsappStatusAdapter adapter = this.adapter;
        WhatsappStatusAdapter.WhatsappViewHolder holder = this.holder;
        int position = this.position;
        if (WhatsappStatusAdapter.statuses.size() > 0 && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The status comes from the holder's current adapter position, while "pos" carries the
            // position captured at bind time. A row being removed or re-laid out has no position,
            // so its tap is ignored.
            ModelWhatsappStatus status = WhatsappStatusAdapter.statuses.get(holder.getAdapterPosition());
            Intent intent = new Intent(adapter.context, WPImageViewedActivity.class);
            intent.putExtra("video", status.getPath());
            intent.putExtra("atype", "1");
            intent.putExtra("pos", position);
            intent.putExtra("del", "abc");
            intent.putExtra("SAVED", false);
            // An open viewer is brought forward without a transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            adapter.context.startActivity(intent);
        }
    }

    public StatusOpenClickListener(WhatsappStatusAdapter adapter, WhatsappStatusAdapter.WhatsappViewHolder whatsappViewHolder, int position) {
        this.adapter = adapter;
        this.holder = whatsappViewHolder;
        this.position = position;
    }
}
