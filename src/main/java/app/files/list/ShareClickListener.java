package app.files.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

// Shares an image or video file through the system chooser
public final class ShareClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final File file;


    public ShareClickListener(final FileListAdapter adapter, final File file) {
        this.adapter = adapter;
        this.file = file;
    }


    @Override
    public void onClick(final View v) {

        // The authority is the package name plus ".provider". A FileProvider with that authority
        // and a path covering this file must be declared, or getUriForFile throws
        // IllegalArgumentException. Only names ending exactly in lowercase ".jpg" or ".mp4" are
        // shared. Any other file makes the click do nothing.
        final Uri fileUri = FileProvider.getUriForFile(adapter.context, adapter.context.getApplicationContext().getPackageName() + ".provider", file);

        // create Intent
        final Intent intent;

        // check extension and apply accordingly
        if(file.toString().endsWith(".jpg")){

            // Image
            intent = new Intent(android.content.Intent.ACTION_SEND);

            // generic mime type
            intent.setType("image/*");

            // add uri
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);

            // set flag to grant permission
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The read-URI flag lets the app chosen in the chooser open the provider URI. With no
            // app able to receive it, a toast appears instead.
            try {
                // start activity
                adapter.context.startActivity(Intent.createChooser(intent, "Share Image using"));

            } catch (final ActivityNotFoundException e) {
                // when no application to open file
                Toast.makeText(adapter.context, "No application found to open this file.", Toast.LENGTH_LONG).show();
            }
        }else if (file.toString().endsWith(".mp4")){
            // Video
            intent = new Intent(android.content.Intent.ACTION_SEND);

            // generic mime type
            intent.setType("video/*");

            // add uri
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);

            // set flag to grant permission
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Same handling as the image branch, with a video MIME type.
            try {
                // start activity
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video using"));
            } catch (final ActivityNotFoundException e) {
                // when no application to open file
                Toast.makeText(adapter.context, "No application found to open this file.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
