// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): bytes written so far and the whole length (-1 when the server names none).
package com.downloader;

public class Progress {
    public final long currentBytes, totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
