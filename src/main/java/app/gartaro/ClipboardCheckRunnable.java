/*
 * Runnable that reads the system clipboard and, if its first item reads as an Instagram link, puts
 * that link into the fragment's linkInput field. It then starts a download, unless the link equals
 * the "link" value in linkPrefs. When the clip text is empty, it tries the activity's "CopyIntent"
 * extra in the same way. It reads and writes the fragment's pendingLink, linkInput and linkPrefs,
 * so those must be set before it runs.
 */
package app.gartaro;

import android.content.ClipData;
import android.text.TextUtils;

import java.util.Objects;

public final class ClipboardCheckRunnable implements Runnable {
    public final InstaFragment fragment;

    @Override
    public final void run() {
        InstaFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        try {
            if (fragment.clipboard.hasPrimaryClip()) {
                ClipData clipData = fragment.clipboard.getPrimaryClip();
                if (clipData.getDescription().hasMimeType("text/plain")) {
                    fragment.pendingLink = clipData.getItemAt(0).getText().toString();
                }
                ClipData.Item item = clipData.getItemAt(0);
                // This replaces whatever the MIME check stored: coerceToText turns any kind of
                // item, whether text, URI or intent, into text using the host context.
                fragment.pendingLink = item.coerceToText(fragment.hostContext).toString();
                if (!TextUtils.isEmpty(fragment.pendingLink)) {
                    if (!fragment.pendingLink.contains("instagram.com")) {
                        return;
                    }
                    fragment.linkInput.setText(fragment.pendingLink);
                    // A link equal to the stored "link" preference fills the field but does not
                    // start a download.
                    if (!fragment.linkPrefs.getString("link", "").equals(fragment.linkInput.getText().toString())) {
                        fragment.startDownload();
                    }
                } else {
                    // An empty clip falls back to the launching intent's "CopyIntent" extra, which
                    // is read twice and must hold an Instagram link.
                    if (!fragment.requireActivity().getIntent().getStringExtra("CopyIntent").contains("instagram.com")) {
                        return;
                    }
                    fragment.linkInput.setText(fragment.requireActivity().getIntent().getStringExtra("CopyIntent"));
                    if (!fragment.linkPrefs.getString("link", "").equals(fragment.linkInput.getText().toString())) {
                        fragment.startDownload();
                    }

                }
            }

        } catch (Exception e) {
            // A missing extra, or a fragment with no activity, throws inside the try block; the
            // exception is only printed, and the check ends without changes.
            e.printStackTrace();
        }
    }

    public ClipboardCheckRunnable(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
