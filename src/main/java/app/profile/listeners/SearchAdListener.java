package app.profile.listeners;

import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;

/**
 * Every overridden callback is empty, so ad events lead to no action here.
 */
public class SearchAdListener extends d.i.b.b.a.c {

    public SearchAdListener(Activity_SearchProfiles activity) {
    }

    @Override
    public void c(d.i.b.b.a.m_2 error) {
    }

    @Override
    public void f() {
    }
}
