// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): the request builder.
package com.downloader.request;

/**
 * Only build exists here, while the library's builder also sets headers and timeouts.
 */
public class DownloadRequestBuilder {
    final String url, dirPath, fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
