/*
 * Copies a tag to the system clipboard and shows a toast to confirm it. A null or empty tag only
 * shows a "No tag copied" toast and leaves the clipboard unchanged.
 */
package app.hashtag;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ClipboardHelper {
    public void copyTag(Activity activity, String tag) {
        if (TextUtils.isEmpty(tag)) {
            Toast.makeText(activity, "No tag copied", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(tag);
    }
}
