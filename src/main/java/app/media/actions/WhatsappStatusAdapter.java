/*
 * Lists status media as thumbnail rows and copies a selected status into
 * AppUtils.whatsappSaveFolder. Binding checks whether a file with the same name is already in that
 * folder, shows or hides each row's download button, and attaches save and open handlers.
 * copyRecursive walks a source path and passes each file to copyFile. copyFile copies through file
 * channels, then hides the row's button and asks the media scanner to index the new file. The
 * status list is static, so every instance shares it and each construction replaces it.
 */
package app.media.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.media.AppUtils;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ArrayList<ModelWhatsappStatus> statuses;

    /**
     * The path ends in a slash, so both folderPath plus a name and new File(folderPath, name)
     * point at files directly inside the save folder.
     */
    public final String folderPath = AppUtils.whatsappSaveFolder + "/";
    public final Context context;


    public WhatsappStatusAdapter(Context context1, ArrayList<ModelWhatsappStatus> statuses1) {
        this.context = context1;
        statuses = statuses1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.items_whatsapp_view, viewGroup, false);
        return new WhatsappViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhatsappViewHolder holder1 = (WhatsappViewHolder) holder;
        ModelWhatsappStatus status = statuses.get(position);

        // The play icon depends on the URI string ending in ".mp4", while the thumbnail and the
        // saved-file checks use getPath.
        if (status.getUri().toString().endsWith(".mp4"))
            holder1.playIcon.setVisibility(View.VISIBLE);
        else
            holder1.playIcon.setVisibility(View.GONE);


        Glide.with(context).load(status.getPath()).into(holder1.thumbnail);

        File destination;
        // Takes the part after the last "/", the name copyRecursive saves under. For example,
        // "/s/photo.jpg" gives "photo.jpg". This runs on every Android version, even though the
        // result is only read in the else branch.
        String fileName = status.getPath().substring(status.getPath().lastIndexOf("/") + 1);
        destination = new File(folderPath + fileName);

        // Above Q, the saved name is the text after the last encoded slash ("%2F") in the path, so
        // "a%2Fb%2Fc.jpg" gives "c.jpg". A path with no "%2F" is used whole.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String[] str_arr = status.getPath().split("%2F");
            String destinationDir = str_arr[str_arr.length - 1];
            File destination2 = new File(folderPath, destinationDir);
            if (!destination2.exists()) {
                holder1.downloadButton.setVisibility(View.VISIBLE);
            } else {
                holder1.downloadButton.setVisibility(View.GONE);
            }

        } else {
            if (!new File(folderPath, destination.getName()).exists()) {
                holder1.downloadButton.setVisibility(View.VISIBLE);
            } else {
                holder1.downloadButton.setVisibility(View.GONE);
            }
        }


        holder1.downloadButton.setOnClickListener(new StatusSaveClickListener(this, position, holder1));

        holder1.itemView.setOnClickListener(new StatusOpenClickListener(this, holder1, position));
    }

    public void copyFile(File sourceFile, File destFile, WhatsappViewHolder holder) throws IOException {
        // Missing parent folders are created first. If that fails, opening the output stream below
        // throws an IOException to the caller.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        // try-with-resources closes both channels even when the transfer throws, and the exception
        // still reaches the caller.
        try (
                FileChannel source = new FileInputStream(sourceFile).getChannel();

                FileChannel destination = new FileOutputStream(destFile).getChannel();
        ) {

            // Copies the source's whole size from position 0. The output stream is opened without
            // append, so a file with the same name is overwritten.
            destination.transferFrom(source, 0, source.size());
            // After the transfer the file exists, so the button is hidden and a media-scanner
            // broadcast with the file's URI is sent.
            if (destFile.exists()) {
                holder.downloadButton.setVisibility(View.GONE);
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(destFile)));
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * destPath names a folder, and each file lands in it under its own name, while a directory
     * adds its own name as a subfolder. For example, copying "/s/dir" holding "a.jpg" to "/out"
     * recurses with "/out/dir" and writes "/out/dir/a.jpg".
     */
    public void copyRecursive(String sourcePath, String destPath, WhatsappViewHolder holder) {
        try {
            File sourceFile = new File(sourcePath);
            File destFile = new File(destPath, sourceFile.getName());

            if (sourceFile.isDirectory()) {
                for (String file : sourceFile.list())
                    copyRecursive(new File(sourceFile, file).getPath(), destFile.getPath(), holder);
            } else
                copyFile(sourceFile, destFile, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null status list shows as empty.
        return statuses == null ? 0 : statuses.size();
    }

    public static class WhatsappViewHolder extends RecyclerView.ViewHolder {
        public final ImageView downloadButton;
        public final ImageView thumbnail;
        public final ImageView playIcon;

        public WhatsappViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.pcw);
            playIcon = itemView.findViewById(R.id.iv_play);
            downloadButton = itemView.findViewById(R.id.tv_download);
            // The card view is drawn in a software layer, set once per holder.
            itemView.findViewById(R.id.cv_items).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
