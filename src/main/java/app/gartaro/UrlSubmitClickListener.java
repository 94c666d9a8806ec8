/*
 * Checks the link typed into InstaFragment's input and starts a download only when the text is
 * non-empty and fully matches the platform's web URL pattern. Otherwise it shows a toast.
 */
package app.gartaro;

import android.util.Patterns;
import android.view.View;

import video.downloader.freevideodownloader.R;
import app.media.AppUtils;

public final class UrlSubmitClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View view) {
        String link = fragment.linkInput.getText().toString();
        // Empty input gets its own message. Any other text that fails the pattern gets the
        // invalid-URL message.
        if (link.equals("")) {
            AppUtils.showToast(fragment.hostContext, fragment.getResources().getString(R.string.enter_url));
        } else if (Patterns.WEB_URL.matcher(link).matches()) {
            AppUtils.isPaused = false;
            fragment.lastLink = "";
            fragment.startDownload();
        } else {
            AppUtils.showToast(fragment.hostContext, fragment.getResources().getString(R.string.enter_valid_url));
        }
    }

    public UrlSubmitClickListener(InstaFragment fragment) {
        this.fragment = fragment;
    }
}
