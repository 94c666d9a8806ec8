/*
 * A second search trigger that behaves like SearchProfilesClick: it hides the keyboard, trims the
 * input, and searches only when something is left.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class SearchProfilesSubmitClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        activity.hideKeyboard();
        String name_str = activity.searchInput.getText().toString().trim();
        // Example: "  abc " searches for "abc", while "   " does nothing.
        if (!name_str.equals(""))
            activity.searchProfiles(name_str);
    }

    public SearchProfilesSubmitClick(Activity_SearchProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_SearchProfiles activity;
}
