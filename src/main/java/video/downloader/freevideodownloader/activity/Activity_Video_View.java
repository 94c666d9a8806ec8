package video.downloader.freevideodownloader.activity;

import android.app.ProgressDialog;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import d.f.n.d_2;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import j.b.c.h_2;

import java.io.File;

import app.listeners.DownloadClickListener;
import app.listeners.DownloadProgressListener;
import app.listeners.PauseListener;
import app.listeners.VideoViewBackClickListener;
import app.listeners.VideoViewCallback;

import video.downloader.freevideodownloader.R;

public class Activity_Video_View extends h_2 {
    public static final int INITIAL_STATE = 0;
    public ProgressDialog progressDialog;

    /**
     * The three arguments go straight into the request builder. The dialog is not cancelable, so
     * it stays up until one of the callbacks below dismisses it.
     */
    public void downloadVideo(String str, String str2, String str3) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        d_2 requestBuilder = new d_2(str, str2, str3);
        d.f.n.a downloadRequest = new d.f.n.a(requestBuilder);
        downloadRequest.m = VideoViewCallback.instance;
        downloadRequest.n = PauseListener.INSTANCE;
        downloadRequest.k = new DownloadProgressListener(this);
        downloadRequest.d(new d.f.b() {
            @Override
            public void a() {
                try {
                    if (Activity_Video_View.this.progressDialog != null && Activity_Video_View.this.progressDialog.isShowing()) {
                        Activity_Video_View.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Activity_Video_View.this, "Download Complete", 0).show();
            }

            @Override
            public void b(d.f.a error) {
                try {
                    if (Activity_Video_View.this.progressDialog != null && Activity_Video_View.this.progressDialog.isShowing()) {
                        Activity_Video_View.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(Activity_Video_View.this, "Download Failed", 0).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videoview);
        try {
            String stringExtra = getIntent().getStringExtra("path");
            ((TextView) findViewById(R.id.anem)).setText(new File(stringExtra).getName());
            // Paths containing either folder name get no download button; every other path shows
            // it.
            if (stringExtra.contains("Story Saver For Instagram/") || stringExtra.contains("WhatsApp/Media")) {
                findViewById(R.id.download).setVisibility(View.GONE);
            } else {
                findViewById(R.id.download).setVisibility(View.VISIBLE);
            }
            // An empty path shows a toast and leaves the player unset, though the listeners below
            // are still attached.
            if (TextUtils.isEmpty(stringExtra)) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            } else {
                JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
                jCVideoPlayerStandard.setUp(stringExtra, 0, "");
                // Kind 1 is MINI_KIND.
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
        // The activity finishes only when JCVideoPlayer.backPress() returns false.
        if (!JCVideoPlayer.backPress()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is released whenever the activity leaves the foreground, so nothing keeps
        // playing behind other screens.
        JCVideoPlayer.releaseAllVideos();
    }
}
