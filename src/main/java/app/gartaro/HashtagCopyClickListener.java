/*
 * Click handler that copies the fragment's caption to the clipboard as plain text and confirms
 * with a toast. An empty caption copies nothing and shows a not-found toast instead.
 */
package app.gartaro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class HashtagCopyClickListener implements android.view.View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(android.view.View view) {
        InstaFragment fragment = this.fragment;
        String text = fragment.caption;
        // Requires caption to be non-null, because equals is called on it.
        if (!text.equals("")) {
            ((ClipboardManager) fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", fragment.caption));
            Toast.makeText(this.fragment.hostContext, "Text Copied!", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this.fragment.hostContext, "HashTag not found", Toast.LENGTH_SHORT).show();
        }
    }

    public HashtagCopyClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
