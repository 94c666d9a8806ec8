/*
 * doInBackground streams the first URL argument into the file and returns it. On any exception it
 * deletes the partial file and returns null instead. onPostExecute runs back on the main thread
 * and uses that null to choose between the failure toast and the success toast.
 */
package app.download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the image at the given URL as dir/name on a worker thread, then has the media store scan
 * it and tells the user.
 */
public class ImageDownloadTask extends AsyncTask<String, Void, File> {
    public final Context context;
    public final String dir;
    public final String name;

    public ImageDownloadTask(Context context, String dir, String name) {
        // Only the application context is kept, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
        this.dir = dir;
        this.name = name;
    }

    @Override
    protected File doInBackground(String... urls) {
        File file = new File(dir, name);
        // mkdirs returns false when the folder already exists. Its result is not checked, and a
        // folder that cannot be made shows up as the file open below failing.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            // The partial file is removed, so a failed download leaves nothing under that name.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan makes the saved file visible to gallery apps; no completion callback is passed.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        Toast.makeText(context, "Saved to " + file.getParent(), Toast.LENGTH_SHORT).show();
    }
}
