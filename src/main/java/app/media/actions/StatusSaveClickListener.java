package app.media.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.gartaro.WhatsappSavedFragment;
import app.media.AppUtils;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

/**
 * Copies a status into the save directory unless a file with the same name is already there.
 */
public final class StatusSaveClickListener implements View.OnClickListener {
    public final WhatsappStatusAdapter adapter;
    public final int position;
    public final WhatsappStatusAdapter.WhatsappViewHolder holder;

    public StatusSaveClickListener(WhatsappStatusAdapter adapter, int position, WhatsappStatusAdapter.WhatsappViewHolder whatsappViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = whatsappViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsappStatusAdapter adapter = this.adapter;
        int position = this.position;
        WhatsappStatusAdapter.WhatsappViewHolder holder = this.holder;
        // Set before the existence check, so even an "Exist" tap marks the saved list as changed.
        WhatsappSavedFragment.shouldRefresh = true;
        ModelWhatsappStatus status = WhatsappStatusAdapter.statuses.get(position);
        String saveDirectory = adapter.folderPath;
        // Above API 29 the path is a document URI; its "%2F" become "/", so the name is the last
        // "%2F" segment, the name the copy below saves under.
        File file = new File(status.getPath().replace("%2F", "/"));
        Toast toast;
        if (new File(saveDirectory, file.getName()).exists()) {
            toast = Toast.makeText(adapter.context, "Exist", Toast.LENGTH_SHORT);
        } else {
            // Newer Android versions: copy through the content resolver
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Context context = adapter.context;
                String source = Uri.parse(status.getPath()).toString();
                AppUtils.createSaveFolders();
                // The name is the last "%2F" segment, e.g. "a%2Fb%2Fx.mp4" gives "x.mp4".
                String fileName = source.split("%2F")[source.split("%2F").length - 1];
                // Joined without a separator, so folderPath must end in "/" for the file to
                // land inside it.
                Uri uri = Uri.fromFile(new File(adapter.folderPath + fileName));
                try (InputStream input = context.getContentResolver().openInputStream(Uri.parse(source));
                     OutputStream output = context.getContentResolver().openOutputStream(uri, "w")) {
                    // Copies in 1 KB chunks until read returns 0 or -1.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = input.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    input.close();
                    output.flush();
                    output.close();
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    // The button hides and the success toast shows only once the copy is done.
                    holder.downloadButton.setVisibility(View.GONE);
                    Toast.makeText(adapter.context, "Status Saved", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A second scan request names the saved file again. This branch returns without
                // the toast below.
                adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(saveDirectory, file.getName()))));
                return;
            }
            // Older versions leave the copy to the adapter.
            adapter.copyRecursive(status.getPath(), saveDirectory, holder);
            toast = Toast.makeText(adapter.context, "Status Saved", Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
