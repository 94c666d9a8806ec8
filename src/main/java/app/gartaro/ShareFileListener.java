/*
 * Shares the Instagram fragment's preview file through the system chooser, using a FileProvider
 * content URI and a MIME type from AppUtils. An empty path does nothing, and a missing file shows
 * a toast.
 */
package app.gartaro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import app.media.AppUtils;

public final class ShareFileListener implements View.OnClickListener {
    public final InstaFragment holder;

    @Override
    public final void onClick(View v) {
        InstaFragment holder = this.holder;
        Objects.requireNonNull(holder);
        try {
            if (!holder.previewPath.equals("")) {
                if (new File(holder.previewPath).exists()) {
                    String type = AppUtils.getMimeType(holder.previewPath);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType(type);
                    File media = new File(holder.previewPath);
                    // The authority must match the one declared for the provider. A path outside
                    // the provider's configured roots makes getUriForFile throw, and the catch
                    // below drops it.
                    Uri imgUri = FileProvider.getUriForFile(holder.hostContext,
                            holder.hostContext.getPackageName() +
                                    ".provider", media);

                    shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
                    // createChooser shows the app picker on every share instead of reusing a
                    // default app.
                    holder.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } else {
                    Toast.makeText(holder.hostContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareFileListener(InstaFragment holder) {
        this.holder = holder;
    }
}
