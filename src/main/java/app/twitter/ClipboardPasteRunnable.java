/*
 * Pastes a twitter.com link from the clipboard into the fragment's URL field and starts the
 * download for the tweet it names straight away. Like ClipboardCheckRunnable, it reads lastUrl
 * from the clipboard's first item and needs the fragment's clipboardManager set beforehand. Unlike
 * it, a clipboard without a Twitter link is ignored without any alert.
 */
package app.twitter;

import android.content.ClipData;
import android.text.TextUtils;
import android.view.View;

import java.util.Objects;

public final class ClipboardPasteRunnable implements Runnable {

    public final TwitterDownloadFragment fragment;

    public ClipboardPasteRunnable(TwitterDownloadFragment fragment) {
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
                fragment.lastUrl = clip.getItemAt(0)
                    .coerceToText(fragment.requireActivity())
                    .toString();

                if (!TextUtils.isEmpty(fragment.lastUrl) && fragment.lastUrl.contains("twitter.com")) {
                    fragment.urlInput.setText(fragment.lastUrl);
                    // The id is parsed from the field's text rather than from lastUrl; a null id
                    // means no id could be read, so the loader is hidden and the URL error is
                    // shown.
                    Long tweetId = fragment.parseTweetId(fragment.urlInput.getText()
                        .toString());
                    // The tag joins a fixed prefix with the current time in milliseconds, for
                    // example tweetPosts_12345 at millisecond 12345.
                    String downloadTimestamp = "tweetPosts_" + System.currentTimeMillis();
                    if (tweetId != null) {
                        fragment.downloadTweetMedia(tweetId, downloadTimestamp);
                    } else {
                        fragment.loadingAnimation.setVisibility(View.GONE);
                        fragment.showUrlError();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
