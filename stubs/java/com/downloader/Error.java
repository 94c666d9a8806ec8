// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): a failed download (an answer other than 2xx, or a connection or file failure).
package com.downloader;

/**
 * There are no members here, while the library's Error tells a server failure from a connection
 * failure.
 */
public class Error {
}
