/*
 * Plays one local video passed in the "path" extra and can download a copy through PRDownloader.
 * onCreate sets up the JCVideoPlayer view with a thumbnail and starts playback, and it attaches a
 * back listener and a DownloadClickListener that holds the same path. downloadFile shows a
 * blocking progress dialog; the completion and error callbacks both dismiss it and show a toast.
 * onPause releases all players, so playback stops whenever the screen leaves the foreground.
 */
package video.downloader.freevideodownloader.activity;

import android.app.ProgressDialog;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import app.listeners.DownloadClickListener;
import app.listeners.DownloadProgressListener;
import app.listeners.PauseListener;
import app.listeners.VideoViewBackClickListener;
import app.listeners.VideoViewCallback;

import video.downloader.freevideodownloader.R;

public class Activity_Video_View extends AppCompatActivity {
    public ProgressDialog progressDialog;

    /**
     * The progress dialog is stored in the field so that both callbacks of the anonymous listener
     * can dismiss it. A second call replaces the field with a new dialog.
     */
    public void downloadFile(String url, String dirPath, String fileName) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Downloading...");
        // Because the dialog cannot be cancelled, it stays up until onDownloadComplete or onError
        // dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        DownloadRequestBuilder requestBuilder = PRDownloader.download(url, dirPath, fileName);
        DownloadRequest downloadRequest = requestBuilder.build();
        // Start and pause use shared listener instances, and progress updates go to a listener
        // that holds this activity.
        downloadRequest.setOnStartOrResumeListener(VideoViewCallback.instance);
        downloadRequest.setOnPauseListener(PauseListener.INSTANCE);
        downloadRequest.setOnProgressListener(new DownloadProgressListener(this));
        downloadRequest.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    // Dismissal is guarded by null and isShowing checks and wrapped in try, so a
                    // dialog that is already gone does not stop the toast below.
                    if (Activity_Video_View.this.progressDialog != null && Activity_Video_View.this.progressDialog.isShowing()) {
                        Activity_Video_View.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Activity_Video_View.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    if (Activity_Video_View.this.progressDialog != null && Activity_Video_View.this.progressDialog.isShowing()) {
                        Activity_Video_View.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Activity_Video_View.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videoview);
        try {
            String stringExtra = getIntent().getStringExtra("path");
            // A missing extra becomes an empty string, so the name lookup and the contains checks
            // below cannot throw NullPointerException.
            if (stringExtra == null) stringExtra = "";
            ((TextView) findViewById(R.id.anem)).setText(new File(stringExtra).getName());
            // Paths that contain either folder marker hide the download button; every other path
            // shows it.
            if (stringExtra.contains("Story Saver For Instagram/") || stringExtra.contains("WhatsApp/Media")) {
                findViewById(R.id.download).setVisibility(View.GONE);
            } else {
                findViewById(R.id.download).setVisibility(View.VISIBLE);
            }
            // With an empty path the player is left unset and only a toast is shown, but both
            // click listeners are still attached below.
            if (TextUtils.isEmpty(stringExtra)) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            } else {
                JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
                jCVideoPlayerStandard.setUp(stringExtra, 0, "");
                // The thumbnail is made from the file itself; the 1 is the thumbnail kind argument
                // of ThumbnailUtils.
                jCVideoPlayerStandard.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(stringExtra, 1));
                jCVideoPlayerStandard.startVideo();
            }
            findViewById(R.id.backfb).setOnClickListener(new VideoViewBackClickListener(this));
            findViewById(R.id.download).setOnClickListener(new DownloadClickListener(this, stringExtra));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when JCVideoPlayer reports that it did not handle the back
        // press itself.
        if (!JCVideoPlayer.backPress()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
