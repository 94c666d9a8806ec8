/*
 * Lists quotes in a RecyclerView, each row offering copy, like, share and image actions. The
 * holder's onClick routes copy, image and share taps by view id to adapter methods, while binding
 * swaps the like button's listener for a LikeClickListener tied to that position and holder. The
 * constructor casts the context to Activity, so the adapter must be created with an Activity. The
 * image action starts Activity_ImageSet_Caption for result with request code 100, so the host
 * activity receives that result.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;
import video.downloader.freevideodownloader.captions.Model.QuotesModel;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public int categoryId;
    public String categoryName;
    public Context context;
    public QuotesDbHelper dbHelper;
    public ArrayList<QuotesModel> quotes;

    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView copyButton;
        public final ImageView imageButton;
        public final ImageView likeButton;
        public final TextView quoteText;
        public final ImageView shareButton;

        public QuoteViewHolder(View view) {
            super(view);
            this.quoteText = (TextView) view.findViewById(R.id.tvQuote);
            this.copyButton = (ImageView) view.findViewById(R.id.ivCopy);
            this.likeButton = (ImageView) view.findViewById(R.id.ivLike);
            this.shareButton = (ImageView) view.findViewById(R.id.ivShare);
            this.imageButton = (ImageView) view.findViewById(R.id.ivImage);
            this.copyButton.setOnClickListener(this);
            // This listener on the like button is replaced on every bind by a LikeClickListener,
            // and onClick has no branch for ivLike anyway.
            this.likeButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
            this.imageButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION (-1) when the holder is unbound; the
            // adapter methods index the quote list with it directly.
            int adapterPosition = getAdapterPosition();
            int id = view.getId();
            if (id == R.id.ivCopy) {
                QuoteAdapter.this.copyToClipboard(adapterPosition);
            } else if (id == R.id.ivImage) {
                QuoteAdapter.this.imageButtonClicked(adapterPosition);
            } else if (id != R.id.ivShare) {
            } else {
                QuoteAdapter.this.shareQuote(adapterPosition);
            }
        }
    }

    public QuoteAdapter(Context context, ArrayList<QuotesModel> quotes, int categoryId, String categoryName) {
        this.quotes = quotes;
        this.context = context;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.activity = (Activity) context;
    }

    public void copyToClipboard(int position) {
        ClipboardManager clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the label "copy" and the quote text of the tapped row.
        ClipData newPlainText = ClipData.newPlainText("copy", this.quotes.get(position).getQuote());
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        }
        // The toast appears even when no clipboard manager was returned.
        Toast.makeText(this.context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return this.quotes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so all rows share one holder pool.
        return 1;
    }

    public void imageButtonClicked(int position) {
        Intent intent = new Intent(this.context, Activity_ImageSet_Caption.class);
        intent.putExtra("category_id", this.categoryId);
        intent.putExtra("category_name", this.categoryName);
        // The position is sent as a String extra, so the receiver must read it as a string, not an
        // int.
        intent.putExtra("position", "" + position);
        this.activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int likeIcon;
        // Each bind builds a new QuotesDbHelper, whose constructor opens the writable database and
        // creates the table on first run; the field keeps only the latest helper.
        this.dbHelper = new QuotesDbHelper(this.context);
        QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
        ImageView imageView = quoteViewHolder.likeButton;
        // An empty liked value shows the unpressed icon; any other value, even "0", shows the
        // pressed one.
        if (this.quotes.get(position).getLiked().equals("")) {
            likeIcon = R.drawable.like_unpress_01;
        } else {
            likeIcon = R.drawable.like_press_01;
        }
        imageView.setImageResource(likeIcon);
        quoteViewHolder.quoteText.setText(this.quotes.get(position).getQuote());
        quoteViewHolder.quoteText.setText(this.quotes.get(position).getQuote());
        // Replaces the listener set in the holder constructor so a like tap carries this adapter,
        // the bound position and the holder.
        quoteViewHolder.likeButton.setOnClickListener(new LikeClickListener(this, position, quoteViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new QuoteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_quote_list, viewGroup, false));
    }

    public void shareQuote(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String quote = this.quotes.get(position).getQuote();
        intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, quote);
        // The chooser titled "Share via" lets the user pick the target app; the app name goes in
        // as the subject.
        this.context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
