// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): the listener of that name.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
