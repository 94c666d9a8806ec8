/*
 * Search button handler that shows the loaders, checks the URL field, and then either starts the
 * tweet download or hides the animation and shows the URL error.
 */
package app.twitter;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

    public final TwitterDownloadFragment fragment;

    public SearchClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TwitterDownloadFragment fragment = this.fragment;
        fragment.loadingAnimation.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        // The text passes only if it is non-empty and contains twitter.com/ with the slash, for
        // example twitter.com/a/status/1. The tweet id must also parse, or the same error path
        // below runs.
        boolean validUrl = fragment.urlInput.getText().length() > 0
                           && fragment.urlInput.getText().toString().contains("twitter.com/");
        if (validUrl) {
            Long tweetId = fragment.parseTweetId(fragment.urlInput.getText().toString());
            String downloadTimestamp = "tweetPosts_" + System.currentTimeMillis();
            if (tweetId != null) {
                fragment.downloadTweetMedia(tweetId, downloadTimestamp);
                return;
            }
        }
        fragment.loadingAnimation.setVisibility(View.GONE);
        fragment.showUrlError();
    }
}
