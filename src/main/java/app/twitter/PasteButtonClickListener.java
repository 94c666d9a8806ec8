/*
 * Paste button handler that stores the clipboard service on the fragment, schedules a clipboard
 * check 200 ms later on a Handler, and meanwhile puts the text of the clip's first item into the
 * URL field.
 */
package app.twitter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;

public final class PasteButtonClickListener implements View.OnClickListener {

    public final TwitterDownloadFragment fragment;

    public PasteButtonClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TwitterDownloadFragment fragment = this.fragment;
        // This field must be set here, before the delayed ClipboardCheckRunnable runs, because
        // that runnable reads it.
        fragment.clipboardManager = (ClipboardManager)fragment.requireActivity()
            .getSystemService("clipboard");
        (new Handler()).postDelayed(new ClipboardCheckRunnable(fragment), 200L);
        try {
            ClipData clip = fragment.clipboardManager.getPrimaryClip();
            // getClass() throws NullPointerException when there is no primary clip, which sends
            // control to the catch.
            clip.getClass();
            fragment.urlInput.setText(clip.getItemAt(0)
                .getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
