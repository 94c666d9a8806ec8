/*
 * Runs the settings screen: it shows the app version and the combined size of the internal and
 * external cache, and it wires each menu row to its own listener class. The cache size is
 * recalculated in onResume by walking both cache directories, so the figure is current every time
 * the screen returns. The static deleteRecursively and the inner ImagePagerAdapter are helpers
 * that other classes can call with this activity; the adapter shows five fixed help images.
 */
package video.downloader.freevideodownloader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import app.listeners.ClearCacheClickListener;
import app.listeners.HowToUseClickListener;
import app.listeners.OpenWebsiteClickListener;
import app.listeners.HowToUseCloseClickListener;
import app.listeners.RateUsClickListener;
import app.listeners.SettingBackClickListener;
import app.listeners.SettingsShareAppClickListener;
import app.listeners.SettingsFeedbackClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_Setting extends AppCompatActivity {
    public TextView cacheSizeText;
    public Dialog dialog;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_setting);
        // The "rate" preferences and one editor are opened once and kept in public fields for the
        // activity's lifetime; edits through the editor are stored only after apply or commit.
        this.preferences = getSharedPreferences("rate", Context.MODE_PRIVATE);
        this.preferencesEditor = this.preferences.edit();
        this.cacheSizeText = (TextView) findViewById(R.id.cache);
        try {
            // If the package lookup fails, the exception is only logged and the version view keeps
            // its layout text.
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText(str);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.how_to_use).setOnClickListener(new HowToUseClickListener(this));
        findViewById(R.id.back).setOnClickListener(new SettingBackClickListener(this));
        findViewById(R.id.feedback).setOnClickListener(new SettingsFeedbackClickListener(this));
        findViewById(R.id.rateus).setOnClickListener(new RateUsClickListener(this));
        findViewById(R.id.shareapp).setOnClickListener(new SettingsShareAppClickListener(this));
        findViewById(R.id.cache_clear).setOnClickListener(new ClearCacheClickListener(this));
        findViewById(R.id.privacy).setOnClickListener(new OpenWebsiteClickListener(this));
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete removes only
     * an empty directory. It stops and returns false at the first child that fails, so later
     * siblings and the directory itself stay on disk. A null listing is treated as having no
     * children.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String file2 : children) {
                    if (!deleteRecursively(new File(file, file2))) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Sums file lengths beneath a directory, recursing into subdirectories. Null, missing or empty
     * directories count as 0. Null entries and entries that are neither file nor directory are
     * skipped.
     */
    public long calculateSize(File file) {
        long j = 0;
        // Objects.requireNonNull throws NullPointerException when listFiles returns null, as it
        // does for a plain file or an unreadable directory.
        if (file == null || !file.exists() || Objects.requireNonNull(file.listFiles()).length == 0) {
            return 0;
        }
        for (File file2 : Objects.requireNonNull(file.listFiles())) {
            if (file2 == null || !file2.isDirectory()) {
                if (file2 != null && file2.isFile()) {
                    j += file2.length();
                }
            } else {
                j += calculateSize(file2);
            }
        }
        return j;
    }

    public final void updateCacheSize() {
        String sizeText;
        long internalSize = calculateSize(getCacheDir());
        // The total adds the external cache to the internal one; calculateSize returns 0 when
        // getExternalCacheDir gives null.
        long totalSize = internalSize + calculateSize(getExternalCacheDir());
        TextView textView = this.cacheSizeText;
        if (totalSize <= 0) {
            sizeText = "0 Bytes";
        } else {
            String[] units = {"Bytes", "kB", "MB", "GB", "TB"};
            // The unit index is floor(log base 1024 of the size). For example, 1,536,000 bytes
            // gives about 2.05, so index 2 (MB), and 1,536,000 / 1024² ≈ 1.46 is formatted as "1.5
            // MB"; 500 bytes gives index 0 and "500 Bytes".
            int unitIndex = (int) (Math.log10(totalSize) / Math.log10(1024.0d));
            StringBuilder sb = new StringBuilder();
            // The pattern "#,##0.#" keeps at most one decimal digit and adds grouping separators.
            sb.append(new DecimalFormat("#,##0.#").format(totalSize / Math.pow(1024.0d, unitIndex)));
            sb.append(" ");
            sb.append(units[unitIndex]);
            sizeText = sb.toString();
        }
        textView.setText(sizeText);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputing on every resume keeps the label correct after the cache is cleared from this
        // screen or changed elsewhere.
        updateCacheSize();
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

    /**
     * Inner, non-static pager that gives each page its own inflated view. The view is added to the
     * container in instantiateItem and also returned as the page key, which is why
     * isViewFromObject compares by identity.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public final Context context;
        public final Activity_Setting activity = Activity_Setting.this;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public int getCount() {
            // The page count is fixed at 5 and must match the five image choices in
            // instantiateItem.
            return 5;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            ViewGroup viewGroup2 = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.image_how_to_use, viewGroup, false);
            viewGroup.addView(viewGroup2);
            ImageView imageView = (ImageView) viewGroup2.findViewById(R.id.img);
            // Pages 0 to 3 map to two images each from two sources. Page 4, and any higher index,
            // gets the last image.
            imageView.setImageResource(i == 0 ? R.drawable.image_insta : i == 1 ? R.drawable.image_insta_2 : i == 2 ? R.drawable.image_fb : i == 3 ? R.drawable.image_fb_2 : R.drawable.image_wp);
            ((ImageView) viewGroup2.findViewById(R.id.img_close)).setOnClickListener(new HowToUseCloseClickListener(this));
            return viewGroup2;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes exactly the view that instantiateItem added, so pages scrolled out of range
            // leave the container.
            viewGroup.removeView((View) obj);
        }
    }
}
