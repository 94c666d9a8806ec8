/*
 * Shows statuses full screen, one ImageViewFragment per item, taking the list shared by
 * WhatsappStatusAdapter when it isn't empty. The "del" and "pos" extras choose the view mode and
 * the first page. For that page the code shows the file name and shows either the delete or the
 * download control, depending on whether a file of the same name exists in saveFolderPath. The
 * helper methods copy content URIs or files into that folder and share through a FileProvider
 * chooser, and the click listeners, which receive this activity, call them. A video overlay is
 * closed on back, restarted on resume and stopped on destroy.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Objects;

import app.media.AppUtils;
import app.listeners.WPImageViewedBackClickListener;
import app.listeners.WpImageDeleteClickListener;
import app.listeners.WpStatusMimeClickListener;
import app.listeners.WpStatusShareClickListener;
import app.listeners.WpStatusSaveClickListener;
import app.listeners.PlayPauseClickListener;
import app.listeners.StatusPageChangeListener;
import app.media.actions.WhatsappStatusAdapter;
import app.media.actions.TabPagerAdapter;
import app.gartaro.ImageViewFragment;
import app.callbacks.Marker;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.ModelWhatsappStatus;

public class WPImageViewedActivity extends AppCompatActivity implements Marker {
    /**
     * Starts as an empty list. onCreate assigns the adapter's list object itself when that list is
     * non-empty, so both share one instance.
     */
    public ArrayList<ModelWhatsappStatus> statuses = new ArrayList<>();
    public ViewPager viewPager;
    public LinearLayout downloadLayout;
    public LinearLayout deleteLayout;
    public TextView nameText;
    public VideoView videoView;
    public SeekBar seekBar;
    public ImageView pauseButton;
    public String viewMode;
    /**
     * Set in every onCreate, so it points at the most recently created viewer. Nothing here clears
     * it.
     */
    public static WPImageViewedActivity instance;
    public int pendingIndex;
    /**
     * Built once when the activity is constructed. The trailing slash lets callers append a bare
     * file name to form a path.
     */
    public final String saveFolderPath = (AppUtils.whatsappSaveFolder + "/");

    @Override
    @TargetApi(16)
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_viewimage_pager);
        instance = this;
        this.downloadLayout = (LinearLayout) findViewById(R.id.download);
        this.nameText = (TextView) findViewById(R.id.txtname);
        this.deleteLayout = (LinearLayout) findViewById(R.id.delete);
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.pauseButton = (ImageView) findViewById(R.id.pause);
        try {
            // With the extra absent, both controls keep their layout defaults. "del" shows delete;
            // any other value shows download.
            this.viewMode = getIntent().getStringExtra("del");
            if (this.viewMode != null) {
                if (this.viewMode.equals("del")) {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                } else {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty or null shared list is ignored, so statuses stays empty and the pager gets
            // no fragments.
            if (!(WhatsappStatusAdapter.statuses == null || WhatsappStatusAdapter.statuses.size() == 0)) {
                this.statuses = WhatsappStatusAdapter.statuses;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.deleteLayout.setOnClickListener(new WpImageDeleteClickListener(this));
        findViewById(R.id.back).setOnClickListener(new WPImageViewedBackClickListener(this));
        findViewById(R.id.share).setOnClickListener(new WpStatusMimeClickListener(this));
        this.pauseButton.setOnClickListener(new PlayPauseClickListener(this));
        this.downloadLayout.setOnClickListener(new WpStatusSaveClickListener(this));
        findViewById(R.id.re_post).setOnClickListener(new WpStatusShareClickListener(this));
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (!(this.statuses == null || this.statuses.size() == 0)) {
            // One fragment per status, each receiving its path as the "url" argument, so a pager
            // index equals a statuses index.
            for (int i = 0; i < this.statuses.size(); i++) {
                Fragment imageViewFragment = new ImageViewFragment();
                fragments.add(imageViewFragment);
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", this.statuses.get(i).getPath());
                imageViewFragment.setArguments(bundle2);
            }
        }
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // The "pos" extra defaults to 0. ViewPager clamps an out-of-range position to the
        // available pages.
        this.viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // The name and the control choice are set here only when there are statuses and a
        // non-empty mode. Otherwise the page-change listener is the first code that can set them.
        if (!(this.statuses == null || this.statuses.size() == 0 || this.viewMode == null || this.viewMode.equals(""))) {
            if (this.viewMode.equals("del")) {
                // In "del" mode, paths are plain file paths, so the name is the File name.
                File file = new File(this.statuses.get(this.viewPager.getCurrentItem()).getPath());
                this.nameText.setText(file.getName());
                // A same-named copy in the save folder means the status is already saved, so
                // delete shows; otherwise download shows.
                if (!new File(this.saveFolderPath, file.getName()).exists()) {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                }
            } else {
                // The file name is the last "%2F"-separated segment of the path
                String[] split = this.statuses.get(this.viewPager.getCurrentItem()).getPath().split("%2F");
                // A path without "%2F" splits into one element, so the whole path becomes the
                // name.
                String str = split[split.length - 1];
                this.nameText.setText(str);
                if (!new File(this.saveFolderPath, str).exists()) {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                } else {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                }
            }
        }
        // Registered after setCurrentItem, so the initial page selection does not reach this
        // listener and is handled by the block above.
        this.viewPager.setOnPageChangeListener(new StatusPageChangeListener(this));
    }

    /**
     * Copies the content at statusUri into saveFolderPath, named after the last "%2F"-separated
     * segment of statusUri. For example "a%2Fb%2Fclip.mp4" saves as "clip.mp4"; with no "%2F", the whole string is
     * the name. Returns false on IOException.
     */
    public boolean saveStatusFromUri(Context context, String statusUri) {
        if (!new File(this.saveFolderPath).exists()) {
            // mkdirs also creates any missing parent folders of the save path.
            new File(this.saveFolderPath).mkdirs();
        }
        String[] split = statusUri.split("%2F");
        Uri fromFile = Uri.fromFile(new File(this.saveFolderPath + split[split.length - 1]));
        // Both streams come from the content resolver: the source from the parsed status URI, the
        // target opened in "w" mode on the file URI.
        try (InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(statusUri));
             OutputStream openOutputStream = context.getContentResolver().openOutputStream(fromFile, "w")) {
            // Copies 1024 bytes at a time. read returns -1 at end of stream, which the "<= 0"
            // check ends on.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = openInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                openOutputStream.write(bArr, 0, read);
            }
            openInputStream.close();
            openOutputStream.flush();
            openOutputStream.close();
            // The media scanner broadcast lets the new file show up in media apps.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // try-with-resources has already closed both streams by the time false is returned.
            return false;
        }
    }

    /**
     * Content URI for the status on the current page; throws if statuses is empty. The authority
     * is the package name plus ".provider".
     */
    public final Uri getCurrentFileUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.statuses.get(this.viewPager.getCurrentItem()).getPath()));
    }

    /**
     * mimeType is the MIME type and statusPath the status path or URI. Above API 29 the copy in
     * saveFolderPath is shared, and it is saved first if absent. At 29 or below, statusPath itself is
     * shared as a file.
     */
    public void shareStatus(String mimeType, String statusPath) {
        StringBuilder stringBuilder;
        // SDK above 29 means API 30 and up, where the shared file is the saved copy rather than
        // statusPath.
        if (Build.VERSION.SDK_INT > 29) {
            String[] split = statusPath.split("%2F");
            String fileName = split[split.length - 1];
            // Whether the copy already exists decides between sharing it directly and saving it
            // first.
            boolean exists = new File(this.saveFolderPath + fileName).exists();
            try {
                Intent intent;
                if (exists) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType(mimeType);
                    File file = new File(this.saveFolderPath + fileName);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
                    stringBuilder.append(getPackageName());
                    intent2.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    intent2.putExtra("android.intent.extra.STREAM", uri);
                    intent = Intent.createChooser(intent2, "Share via");
                } else {
                    // The return value of saveStatusFromUri is not checked. The controls switch to
                    // delete because a copy is now expected in the folder.
                    saveStatusFromUri(this, statusPath);
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType(mimeType);
                    File file = new File(this.saveFolderPath + fileName);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
                    stringBuilder.append(getPackageName());
                    intent3.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    intent3.putExtra("android.intent.extra.STREAM", uri);
                    intent = Intent.createChooser(intent3, "Share via");
                }
                // In this branch any exception from building the URI or starting the chooser is
                // caught and printed. The branch below has no such catch.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent4 = new Intent("android.intent.action.SEND");
        intent4.setType(mimeType);
        // At API 29 and below, statusPath is taken as a plain file path for the FileProvider.
        File file = new File(statusPath);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        stringBuilder = new StringBuilder();
        stringBuilder.append("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=");
        stringBuilder.append(getPackageName());
        intent4.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
        intent4.putExtra("android.intent.extra.STREAM", uri);
        startActivity(Intent.createChooser(intent4, "Share via"));
    }

    /**
     * Creates missing parent folders and the target file, then writes the source over it. Throws
     * NullPointerException if destFile has no parent.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        File parentFile = destFile.getParentFile();
        Objects.requireNonNull(parentFile);
        if (!parentFile.exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            // Creating the target before writing means it exists even when the source turns out
            // empty.
            destFile.createNewFile();
        }
        try (FileChannel channel = new FileInputStream(sourceFile).getChannel()) {
            FileChannel channel2 = new FileOutputStream(destFile).getChannel();
            if (channel != null) {
                try {
                    // An empty source transfers nothing and shows no toast, leaving an empty
                    // target, because the output stream truncated it when opened.
                    if (channel.size() != 0) {
                        channel2.transferFrom(channel, 0, channel.size());
                        // The toast and the switch to the delete control happen only after bytes
                        // were transferred.
                        Toast.makeText(this, "Status Saved", Toast.LENGTH_SHORT).show();
                        this.deleteLayout.setVisibility(View.VISIBLE);
                        this.downloadLayout.setVisibility(View.GONE);
                    }
                } catch (Throwable th) {
                    if (channel2 != null) {
                        try {
                            channel2.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
            }
            if (channel2 != null) {
                // The output channel is closed here; try-with-resources closes the input channel.
                channel2.close();
            }
        }
    }

    /**
     * Recursively copies sourcePath into destFolder under its own name: copying "/x/a" to "/y" writes
     * "/x/a/b.jpg" as "/y/a/b.jpg". Each call catches its own errors, so one failing file does not
     * stop its siblings.
     */
    public void copyFolder(String sourcePath, String destFolder) {
        try {
            File source = new File(sourcePath);
            File destination = new File(destFolder, source.getName());
            if (source.isDirectory()) {
                String[] list = source.list();
                // list returns null when the folder cannot be read, which skips its children.
                if (list != null) {
                    for (String child : list) {
                        // Passing destination, not destFolder, keeps the source folder's name as a
                        // level in the copy.
                        copyFolder(new File(source, child).getPath(), destination.getPath());
                    }
                }
            } else {
                copyFile(source, destination);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as "mm:ss", or "hh:mm:ss" from one hour up. For example, 3725000 gives
     * 1 h, 62 % 60 = 2 min and 5 s, so "01:02:05", and 65000 gives "01:05".
     */
    public String formatTime(long millis) {
        int i = (int) millis;
        int hours = i / 3600000;
        int minutes = (i / 60000) % 60;
        int seconds = (i % 60000) / 1000;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onBackPressed() {
        // When the video overlay is open, back closes it, brings back the pager and download bar,
        // hides the seek row and stops playback. Otherwise the activity finishes.
        if (findViewById(R.id.llvideo).getVisibility() == View.VISIBLE) {
            findViewById(R.id.llvideo).setVisibility(View.GONE);
            this.videoView.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            findViewById(R.id.view_download).setVisibility(View.VISIBLE);
            findViewById(R.id.llseek).setVisibility(View.GONE);
            if (this.videoView.isPlaying()) {
                this.videoView.stopPlayback();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if the video view is visible, that is, only while a video is
        // open.
        if (this.videoView.getVisibility() == View.VISIBLE) {
            this.videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to a visible video restarts it and sets the button to the pause icon to match.
        if (this.videoView.getVisibility() == View.VISIBLE) {
            this.pauseButton.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            this.videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
