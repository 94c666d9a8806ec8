package app.gartaro;

import android.content.Context;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;

import video.downloader.freevideodownloader.R;
import app.media.AppUtils;

/**
 * Validates the typed link before downloading. Empty text shows "enter url". Text not matching
 * Patterns.WEB_URL shows "enter valid url".
 */
public final class UrlSubmitClickListener implements View.OnClickListener {
    public final InstaFragment fragment;

    @Override
    public final void onClick(View view) {
        InstaFragment homeFragment = this.fragment;
        String link = homeFragment.linkInput.getText().toString();
        if (link.equals("")) {
            Context context = homeFragment.hostContext;
            Resources resources = homeFragment.getResources();
            int i = R.string.enter_url;
            AppUtils.showToast(context, resources.getString(i));
        } else if (Patterns.WEB_URL.matcher(link).matches()) {
            // Clears the paused flag and lastLink so the download starts fresh.
            AppUtils.isPaused = false;
            homeFragment.lastLink = "";
            homeFragment.startDownload();
        } else {
            Context context2 = homeFragment.hostContext;
            Resources resources2 = homeFragment.getResources();
            int i2 = R.string.enter_valid_url;
            AppUtils.showToast(context2, resources2.getString(i2));
        }
    }

    public UrlSubmitClickListener(InstaFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
