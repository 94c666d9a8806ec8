/*
 * Reads the primary clip and, when it has at least one item, writes the first item into the link
 * field; coerceToText also turns a URI or intent clip into text. An empty or absent clip leaves
 * the field unchanged.
 */
package app.facebook;

import android.content.ClipData;
import android.view.View;

/**
 * The paste button: puts the clipboard's text into the link field.
 */
public final class PasteClickListener implements View.OnClickListener {
    public final FacebookFragment host;

    public PasteClickListener(FacebookFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ClipData clip = host.clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            host.urlEditText.setText(clip.getItemAt(0).coerceToText(host.context));
        }
    }
}
