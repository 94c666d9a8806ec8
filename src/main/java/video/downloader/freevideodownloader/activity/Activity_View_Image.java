/*
 * Shows one image from the "path" extra with Glide, and shows or hides the download, repost and
 * share buttons depending on where the image came from. Each button, and the back view, gets its
 * own listener class built with this activity. The public imagePath field holds the shown path for
 * those listeners to read.
 */
package video.downloader.freevideodownloader.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.listeners.ViewImageDownloadClickListener;
import app.listeners.ViewImageBackClickListener;
import video.downloader.freevideodownloader.listeners.ViewImageRepostClickListener;
import app.listeners.ViewImageShareClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_View_Image extends AppCompatActivity {
    public String imagePath = "";
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_image_activity);
        // A missing "path" extra makes imagePath null, and the contains call below would then
        // throw.
        this.imagePath = getIntent().getStringExtra("path");
        // Paths that contain either folder marker hide the download button; every other path shows
        // it.
        if (this.imagePath.contains("Story Saver For Instagram/") || this.imagePath.contains("WhatsApp/Media")) {
            findViewById(R.id.download_img).setVisibility(View.GONE);
        } else {
            findViewById(R.id.download_img).setVisibility(View.VISIBLE);
        }
        try {
            // When the "check" extra is missing, equals throws, the catch only logs it, and both
            // buttons keep their layout visibility.
            if (getIntent().getStringExtra("check").equals("insta")) {
                findViewById(R.id.repost).setVisibility(View.GONE);
                findViewById(R.id.shareimg).setVisibility(View.GONE);
            } else {
                findViewById(R.id.shareimg).setVisibility(View.VISIBLE);
                findViewById(R.id.repost).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Glide loads the image asynchronously, so onCreate returns before the picture appears.
        Glide.with(this).load(this.imagePath).into((ImageView) findViewById(R.id.img));
        findViewById(R.id.back).setOnClickListener(new ViewImageBackClickListener(this));
        findViewById(R.id.shareimg).setOnClickListener(new ViewImageShareClickListener(this));
        findViewById(R.id.repost).setOnClickListener(new ViewImageRepostClickListener(this));
        findViewById(R.id.download_img).setOnClickListener(new ViewImageDownloadClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // These calls only ask the VM to collect garbage; the runtime may ignore them.
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
