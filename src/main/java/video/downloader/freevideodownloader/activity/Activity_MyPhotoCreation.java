/*
 * Lists the files of one saved folder, named by the "Name" extra, in a grid with open, share and
 * delete buttons on each cell. onCreate clears and refills the static photoPaths, which
 * Activity_MyPhotoShowing reads directly, so both screens work on one list. isPaused follows the
 * lifecycle so that onBackPressed can decide whether an interstitial may be shown. Reaching the ad
 * threshold also disables the app-open ad.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.AppUtils;
import app.listeners.PhotoCreationBackClickListener;
import app.listeners.DeletePhotoClickListener;
import app.listeners.SharePhotoClickListener;
import app.listeners.OpenPhotoClickListener;
import app.listeners.FileDateComparator;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;

public class Activity_MyPhotoCreation extends AppCompatActivity {
    /**
     * Static and shared: the viewer screen takes this same list object, and onResume here
     * refreshes the grid after the list changes.
     */
    public static final ArrayList<String> photoPaths = new ArrayList<>();
    public Activity_MyPhotoCreation.PhotoGridAdapter adapter;
    public String folderName;
    public boolean isPaused;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_drfactivity_my_photo);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and 67108864 is
        // FLAG_TRANSLUCENT_STATUS. Together with 8192, which is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
        // this gives an opaque colored status bar with dark icons.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        decorView.setSystemUiVisibility(8192);
        ((GridView) findViewById(R.id.gridView)).setEmptyView(findViewById(R.id.no_data));
        this.folderName = getIntent().getStringExtra("Name");
        ((TextView) findViewById(R.id.txtfoldername)).setText(this.folderName);
        findViewById(R.id.back).setOnClickListener(new PhotoCreationBackClickListener(this));

        this.isPaused = false;

        try {
            if (photoPaths != null) {
                photoPaths.clear();
            }

            // The path is the external storage root plus a fixed download folder plus the folder
            // name. If it is not a directory, no adapter is created and the grid keeps showing its
            // empty view.
            File fc = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/Story Saver For Instagram/" + this.folderName + "/");
            if (fc.isDirectory()) {
                File[] listFile = fc.listFiles();
                if (listFile != null) {
                    // FileDateComparator sets the order. If listFiles returns null, the list stays
                    // empty.
                    Arrays.sort(listFile, FileDateComparator.instance);

                    for (File f : listFile) {
                        if (photoPaths != null) {
                            photoPaths.add(f.getAbsolutePath());
                        }
                    }
                }

                this.adapter = new Activity_MyPhotoCreation.PhotoGridAdapter(this, photoPaths);
                ((GridView) findViewById(R.id.gridView)).setAdapter(this.adapter);
            }
        } catch (final Exception ignored) {

        }
    }

    public void onBackPressed() {
        // With the default count of 3, a count of 3 or more triggers the attempt, while a count of
        // 2 just finishes. The count resets only when an interstitial is actually shown, which
        // needs one to be loaded and the screen not to be paused.
        if (AppUtils.adClickCount >= MyApplicationClass.getAdCount()) {
            try {
                if (Main_New_Activity.interstitialAd != null) {
                    if (!this.isPaused) {
                        Main_New_Activity.interstitialAd.show(this);
                        AppUtils.adClickCount = 0;
                    }
                }
                // This is set whenever the threshold is reached, whether or not an ad was shown,
                // so AppOpenManager.onStart stops showing and loading while it stays true.
                MyApplicationClass.appOpenManager.adDisabled = true;
            } catch (Exception ignored) {

            }
        }
        finish();
    }

    public void onDestroy() {
        super.onDestroy();
        this.isPaused = true;
    }

    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    public void onResume() {
        super.onResume();
        // The size check keeps this away from adapter, which stays null when the folder was
        // missing and photoPaths was left empty.
        if (photoPaths.size() != 0) {
            this.adapter.notifyDataSetChanged();
        }
        this.isPaused = false;
    }

    public void onStop() {
        this.isPaused = true;
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().clearFlags(128);

        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    public class PhotoGridAdapter extends BaseAdapter {
        public static final int defaultPosition = 0;
        public final Activity_MyPhotoCreation owner = Activity_MyPhotoCreation.this;
        public final Activity activity;
        public final ArrayList<String> paths;
        public final LayoutInflater inflater;

        public PhotoGridAdapter(Activity activity, ArrayList<String> paths) {
            this.activity = activity;
            this.paths = paths;
            this.inflater = LayoutInflater.from(activity);
        }

        public int getCount() {
            return this.paths.size();
        }

        public Object getItem(int i) {
            // Returns the position itself, not the path.
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is never reused.
            View view = this.inflater.inflate(R.layout.final_shopw_clgadapter_myphoto, null, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            ImageView ivDelete = view.findViewById(R.id.imgDelete);
            ImageView imgShare = view.findViewById(R.id.imgShare);
            ((ImageView) view.findViewById(R.id.playicon)).setVisibility((this.paths.get(position).contains(".jpg") || this.paths.get(position).contains(".webp") || this.paths.get(position).contains(".png")) ? 8 : 0);
            Glide.with(this.activity).load(this.paths.get(position)).placeholder(R.drawable.placeholder).into(imageView);

            // Each listener gets this adapter and the cell position, which indexes paths.
            imageView.setOnClickListener(new OpenPhotoClickListener(this, position));
            imgShare.setOnClickListener(new SharePhotoClickListener(this, position));
            ivDelete.setOnClickListener(new DeletePhotoClickListener(this, position));
            return view;
        }
    }
}
