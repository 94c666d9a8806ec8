// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by the registry): the request. start() fetches the URL on a
// worker thread into dirPath/fileName (through a ".temp" file, so a failed download leaves no file) and reports
// start, progress and completion or Error on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResume;
    private OnPauseListener onPause; // kept as the library does; this stand-in offers no pause
    private OnProgressListener onProgress;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResume = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPause = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        // Each start gets a new daemon thread here, while the library queues requests on its own
        // executor and uses the returned id for pause and cancel.
        Thread worker = new Thread(() -> run(listener), "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        File file = new File(builder.dirPath, builder.fileName);
        File temp = new File(builder.dirPath, builder.fileName + ".temp");
        if (onStartOrResume != null) main.post(onStartOrResume::onStartOrResume);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            long total = connection.getContentLengthLong(), done = 0;
            file.getParentFile().mkdirs();
            // The temp file is always written from the start, while the library resumes a partly
            // written temp file with a Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    Progress progress = new Progress(done += n, total);
                    if (onProgress != null) main.post(() -> onProgress.onProgress(progress));
                }
            }
            if (!temp.renameTo(file)) throw new IOException("cannot write " + file);
            main.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            // Every failure gives the same empty Error, so callers cannot tell a server failure
            // from a connection failure as the library's Error lets them.
            main.post(() -> listener.onError(new Error()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
