/*
 * Reads the first clipboard item as text into the fragment's lastUrl and, if that text contains
 * twitter.com, puts it in the URL field; otherwise it shows a "No URL found" alert. It reads the
 * fragment's clipboardManager, so that field must be set before this runs, as
 * PasteButtonClickListener does before posting it.
 */
package app.twitter;

import android.content.ClipData;
import android.text.TextUtils;

import java.util.Objects;

public final class ClipboardCheckRunnable implements Runnable {

    public final TwitterDownloadFragment fragment;

    public ClipboardCheckRunnable(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TwitterDownloadFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            if (fragment.clipboardManager.hasPrimaryClip()) {
                ClipData clip = fragment.clipboardManager.getPrimaryClip();
                if (clip.getDescription()
                    .hasMimeType("text/plain")) {
                    fragment.lastUrl = clip.getItemAt(0)
                        .getText()
                        .toString();
                }
                // The coerced text replaces any text set just above and becomes the value kept; it
                // also turns non-plain-text clips such as URIs into text.
                fragment.lastUrl = clip.getItemAt(0)
                    .coerceToText(fragment.requireActivity())
                    .toString();
                // Empty text and text without twitter.com both lead to the same alert.
                if (TextUtils.isEmpty(fragment.lastUrl)) {
                    fragment.showAlertDialog("No URL found...", false);
                } else if (fragment.lastUrl.contains("twitter.com")) {
                    fragment.urlInput.setText(fragment.lastUrl);
                } else {
                    fragment.showAlertDialog("No URL found...", false);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a clip with no item at index 0, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }
}
