// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): an HTTP download into a file on a worker thread, needing no initialisation.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Only download exists here, while the library also pauses, resumes and cancels a download by its
 * id.
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
