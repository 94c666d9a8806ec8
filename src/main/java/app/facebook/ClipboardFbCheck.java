/*
 * Reads the clipboard, or failing that the activity's "CopyIntent" extra, and if the text mentions
 * facebook.com or fb.watch, puts it in the host's URL field and starts fetchFromInput. The last
 * text acted on is kept under the "Fbtxt" preference, so a repeated link still fills the field but
 * is not fetched again. Every piece of state it touches (clipboardManager, clipText, urlEditText)
 * lives on the host fragment.
 */
package app.facebook;

import android.content.ClipData;
import android.text.TextUtils;

import video.downloader.freevideodownloader.MyApplicationClass;

public final class ClipboardFbCheck implements Runnable {
  public final FacebookFragment host;

  public ClipboardFbCheck(FacebookFragment host) {
    this.host = host;
  }

  @Override
  public final void run() {
    try {
      if (host.clipboardManager.hasPrimaryClip()) {
        ClipData primaryClip = host.clipboardManager.getPrimaryClip();
        if (host.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
          host.clipText = primaryClip.getItemAt(0).getText().toString();
        }
        // Replaces the plain-text read above with the item coerced to text, so clips holding a URI
        // or intent still yield a string.
        host.clipText = primaryClip.getItemAt(0).coerceToText(host.context).toString();
      }
        String savedText;
        if (!TextUtils.isEmpty(host.clipText)) {
          if (!host.clipText.contains("facebook.com") && !host.clipText.contains("fb.watch")) {
            return;
          }
          host.urlEditText.setText(host.clipText);
          if (MyApplicationClass.prefs.getString("Fbtxt", "").equals(host.clipText)) {
            return;
          }
          savedText = host.clipText;
        } else {
          // Falls back to the text handed to the activity when the clipboard holds no text.
          if (!host.requireActivity().getIntent().getStringExtra("CopyIntent").contains("facebook.com")
              && !host.requireActivity().getIntent().getStringExtra("CopyIntent").contains("fb.watch")) {
            return;
          }
          host.urlEditText.setText(host.requireActivity().getIntent().getStringExtra("CopyIntent"));
          if (MyApplicationClass.prefs.getString("Fbtxt", "").equals(host.urlEditText.getText().toString())) {
            return;
          }
          savedText = host.urlEditText.getText().toString();
        }
        // commit() writes synchronously, so the stored link is in place before fetchFromInput
        // starts.
        MyApplicationClass.prefsEditor.putString("Fbtxt", savedText).commit();
        host.fetchFromInput();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
