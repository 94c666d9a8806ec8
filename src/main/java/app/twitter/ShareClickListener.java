/*
 * Shares the fragment's last downloaded file through the system chooser as an ACTION_SEND stream.
 * The MIME type is guessed from the file extension, and the file is exposed through the app's
 * FileProvider.
 */
package app.twitter;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public ShareClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TwitterDownloadFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            // An empty filePath does nothing, and a path whose file no longer exists shows a
            // toast.
            if (!fragment.filePath.equals("")) {
                if (new File(fragment.filePath).exists()) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    // getFileExtensionFromUrl takes the path's suffix, for example mp4 for
                    // clip.mp4, which the MIME map turns into video/mp4; an unrecognised extension
                    // leaves the type null.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(fragment.filePath);
                    String mimeType = null;
                    if (extension != null) {
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    intent.setType(mimeType);
                    File media = new File(fragment.filePath);
                    // The authority is the package name plus .provider and must match a provider
                    // declared for the app; getUriForFile throws if the file lies outside that
                    // provider's configured paths, which lands in the catch.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireActivity(), fragment.requireActivity().getPackageName() + ".provider", media));
                    fragment.startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(fragment.requireActivity(), "Data Deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
