/*
 * Binds a list of file paths to RecyclerView rows. Each row shows the file name and a thumbnail
 * loaded by Picasso from the file's URI, with a fallback drawable. It also wires per-row listeners
 * for opening, sharing and deleting. Those listeners read the adapter's files and context, and
 * delete mutates files. callback must be set before a thumbnail is clicked, because
 * ItemClickListener calls it directly.
 */
package app.files.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import app.ui.dialog.OnItemClickListener;

import video.downloader.freevideodownloader.R;

public class FileListAdapter extends RecyclerView.Adapter {

    /**
     * Holds paths, not File objects; the caller's list is stored as is, so removals made on delete
     * change that same list.
     */
    public final ArrayList<String> files;
    public final Context context;
    public OnItemClickListener callback;


    public FileListAdapter(final Context context, final ArrayList<String> files) {
        this.files = files;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return files.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with a null parent, so the root layout params from row_file are not applied
        // against the RecyclerView.
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_file, null);
        return new FileViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FileViewHolder fileViewHolder = (FileViewHolder) holder;
        final File file = new File(files.get(position));
        fileViewHolder.name.setText(file.getName());

        final Picasso imageLoader = Picasso.get();
        final File absoluteFile = file.getAbsoluteFile();
        final RequestCreator request;
        if (absoluteFile == null) {
            request = imageLoader.load((Uri) null);
        } else {
            request = imageLoader.load(Uri.fromFile(absoluteFile));
        }
        request.placeholder(R.drawable.man_user);
        request.error(R.drawable.man_user);
        request.into(fileViewHolder.thumbnail, null);


        // All three listeners capture the bind-time position and File, not the holder's current
        // adapter position.
        fileViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position));

        fileViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, file));

        fileViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, file, position));
    }


    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final ImageView shareButton;
        public final ImageView deleteButton;


        public FileViewHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.content);
            // The thumbnail id is looked up through the jcvideoplayer library's R class, so
            // row_file must use that id.
            thumbnail = itemView.findViewById(fm.jiecao.jcvideoplayer_lib.R.id.image);
            shareButton = itemView.findViewById(R.id.shareID);
            deleteButton = itemView.findViewById(R.id.deleteID);
        }
    }

}
