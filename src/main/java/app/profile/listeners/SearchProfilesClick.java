/*
 * Search button handler that hides the keyboard and runs a profile search with the trimmed
 * contents of the search field.
 */
package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

public final class SearchProfilesClick implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        activity.hideKeyboard();
        String searchQuery_str = activity.searchInput.getText().toString().trim();
        // Input of only whitespace trims to an empty string and is ignored, so no search starts.
        if (!searchQuery_str.equals(""))
            activity.searchProfiles(searchQuery_str);
    }
    public SearchProfilesClick(Activity_SearchProfiles p_activity) {
        activity = p_activity;
    }
    public final Activity_SearchProfiles activity;
}
