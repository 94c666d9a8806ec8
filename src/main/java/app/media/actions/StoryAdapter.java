/*
 * Lists story items with a thumbnail, a play icon for videos, and download, share and delete
 * controls per row, and downloads a story file through PRDownloader. onBindViewHolder checks for
 * files already in AppUtils.instaSaveDir to decide whether a row shows its downloaded layout or
 * its download button, then hands the item to click handler objects. downloadStory fetches a URL
 * into a folder and file name behind a blocking dialog. On completion or error it flips the same
 * two views that binding sets.
 */
package app.media.actions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;
import java.util.ArrayList;

import app.media.AppUtils;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.story.ModelCandidates;
import video.downloader.freevideodownloader.model.story.ModelItem;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ModelItem> items;
    public final Context context;
    /**
     * Each downloadStory call creates a new dialog here, replacing the earlier one. The completion
     * and error callbacks read this field, not a local, when they dismiss it.
     */
    public ProgressDialog progressDialog;

    public StoryAdapter(Context context1, ArrayList<ModelItem> items) {
        this.context = context1;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.items_whatsapp_view, viewGroup, false);
        return new StoryViewHolder(view);
    }

    /**
     * The context must be able to show a dialog, because the dialog is built from it and shown
     * before the request starts.
     */
    public void downloadStory(final String url, final String fileDir, final String fileName, final LinearLayout rlRight, final ImageView tv_download) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Downloading...");
        // The dialog can't be cancelled, so the user can't close it with back; the callbacks below
        // dismiss it.
        progressDialog.setCancelable(false);

        progressDialog.show();

        // The request writes to fileDir/fileName, and nothing is fetched until start is called.
        DownloadRequestBuilder request = PRDownloader.download(url, fileDir, fileName);
        DownloadRequest fetch = request.build();

        // Start and pause use shared singleton listener instances, while progress gets a listener
        // built with this adapter.
        fetch.setOnStartOrResumeListener(EmptyCallbackListener.INSTANCE);

        fetch.setOnPauseListener(EmptyPauseListener.INSTANCE);

        fetch.setOnProgressListener(new DownloadProgressListener(this));

        // Completion switches the row to the downloaded state. An error restores the download
        // button. Both dismiss the dialog if it is still showing.
        fetch.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // The view changes and the dismissal are wrapped so that an exception there is
                // printed and the toast still shows.
                try {
                    rlRight.setVisibility(View.VISIBLE);
                    tv_download.setVisibility(View.GONE);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    rlRight.setVisibility(View.GONE);
                    tv_download.setVisibility(View.VISIBLE);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder b1 = (StoryViewHolder) holder;
        ModelItem item = items.get(position);

        try {
            // Media type 2 marks a video here. It shows the play icon, and the same value picks
            // the ".mp4" name in the saved-file check below.
            if (item.getMedia_type() == 2)
                b1.playIcon.setVisibility(View.VISIBLE);
            else
                b1.playIcon.setVisibility(View.GONE);
            // The thumbnail comes from the first image candidate. If that lookup throws, the catch
            // prints it and the row gets no new image, but the rest of the binding still runs.
            Glide.with(context).load(((ModelCandidates) item.getImage_versions2().getCandidates().get(0)).getUrl()).into(b1.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (item.getMedia_type() == 2) {
                // The saved state is taken only from the file's existence in
                // AppUtils.instaSaveDir. For example, id 123 with type 2 checks "story_123.mp4";
                // any other type checks "story_123.png".
                if (!new File(AppUtils.instaSaveDir, "story_" + item.getId() + ".mp4").exists()) {
                    b1.downloadLayout.setVisibility(View.GONE);
                    b1.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    b1.downloadLayout.setVisibility(View.VISIBLE);
                    b1.downloadButton.setVisibility(View.GONE);
                }
            } else {
                if (!new File(AppUtils.instaSaveDir, "story_" + item.getId() + ".png").exists()) {
                    b1.downloadLayout.setVisibility(View.GONE);
                    b1.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    b1.downloadLayout.setVisibility(View.VISIBLE);
                    b1.downloadButton.setVisibility(View.GONE);
                }
            }
        } catch (Exception ed) {
            ed.printStackTrace();
        }

        // Every handler gets this adapter and the item, and the download and delete handlers also
        // get the row's holder.
        b1.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, item, b1));

        b1.shareButton.setOnClickListener(new StoryShareClickListener(this, item));

        b1.deleteButton.setOnClickListener(new StoryDeleteClickListener(this, item, b1));

        b1.itemView.setOnClickListener(new StoryOpenClickListener(this, item));
    }

    /**
     * Returns false when there is no active network or it isn't connected; only the NetworkInfo
     * check is used.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager activeNetworkInfo = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = activeNetworkInfo.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any items exist.
        return items == null ? 0 : items.size();
    }

    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView downloadButton;
        public final ImageView shareButton;
        public final ImageView deleteButton;
        public final ImageView playIcon;
        public final ImageView thumbnail;
        public final LinearLayout downloadLayout;

        public StoryViewHolder(View view) {
            super(view);
            downloadButton = view.findViewById(R.id.tv_download);
            thumbnail = view.findViewById(R.id.pcw);
            playIcon = view.findViewById(R.id.iv_play);
            downloadLayout = view.findViewById(R.id.ll_download_show);
            shareButton = view.findViewById(R.id.share);
            deleteButton = view.findViewById(R.id.delete);
        }
    }
}
