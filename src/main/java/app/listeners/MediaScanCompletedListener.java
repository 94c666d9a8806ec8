/*
 * A shared, stateless scan callback that ignores its result. ConfirmDeleteClickListener passes
 * INSTANCE after deleting a file.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletedListener INSTANCE = new MediaScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
