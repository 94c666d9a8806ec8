/*
 * Full-screen pager over the files listed by Activity_MyPhotoCreation, opened at the "position"
 * extra. The title shows the current file name, and listener objects handle the delete and share
 * actions. It works on the same photoPaths list as that screen, so changes to the list made while
 * it is open are visible there. With an empty list it closes and returns to Main_New_Activity.
 */
package video.downloader.freevideodownloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

import app.media.MediaPagerAdapter;
import app.listeners.MyPhotoShowingBackClickListener;
import app.listeners.DeleteClickListener;
import app.listeners.MyPhotoShareClickListener;
import app.listeners.PhotoPageChangeListener;

import video.downloader.freevideodownloader.R;

public class Activity_MyPhotoShowing extends AppCompatActivity {
    public int currentPosition;
    public MediaPagerAdapter photoAdapter;
    public ViewPager viewPager;
    public ArrayList<String> photoPaths = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This copies the reference, not the contents.
        this.photoPaths = Activity_MyPhotoCreation.photoPaths;
        this.viewPager = (ViewPager) findViewById(R.id.vp);
        if (this.photoPaths.size() != 0) {
            ArrayList arrayList = this.photoPaths;
            ((TextView) findViewById(R.id.txtmainname)).setText(StringUtils.substringAfterLast((String) arrayList.get(this.viewPager.getCurrentItem()), "/"));
        } else {
            finish();
        }
        // The listener is registered before the setCurrentItem call further down, so a jump to a
        // non-zero start position is reported to it.
        this.viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        findViewById(R.id.back).setOnClickListener(new MyPhotoShowingBackClickListener(this));
        // With no paths, the screen finishes and goes back to the main screen (which holds the
        // albums) with FLAG_ACTIVITY_CLEAR_TOP.
        if (this.photoPaths.size() == 0) {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            finish();
            Intent intent = new Intent(getApplicationContext(), Main_New_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        if (this.photoPaths.size() != 0) {
            ArrayList arrayList2 = this.photoPaths;
            getSupportFragmentManager();
            this.photoAdapter = new MediaPagerAdapter(arrayList2, this);
            this.viewPager.setAdapter(this.photoAdapter);
            // Starts on the first page when the extra is missing.
            this.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        }
        findViewById(R.id.menu_delete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.menu_share).setOnClickListener(new MyPhotoShareClickListener(this));
    }

    public void onBackPressed() {
        finish();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops all saved state, so a recreated screen gets an empty bundle
        // and rebuilds from photoPaths.
        outState.clear();
    }

    public void onStop() {
        super.onStop();
        try {
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
