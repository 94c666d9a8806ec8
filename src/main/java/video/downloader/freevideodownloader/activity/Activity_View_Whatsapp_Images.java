/*
 * Shows a swipeable gallery of image paths passed as the "images" extra, opening at the "pos"
 * index. onCreate styles the status bar, sets the title from a file name, and attaches a
 * MediaPagerAdapter only when the list is not empty. With an empty list it shows the no-data view,
 * finishes and starts Main_New_Activity. The public vp, images and position fields are handed to
 * the page-change, delete and share listeners, which receive this activity.
 */
package video.downloader.freevideodownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;

import app.listeners.DeleteConfirmClickListener;
import app.listeners.ShareImageClickListener;
import app.listeners.ViewImagesBackClickListener;
import app.listeners.ViewerPageChangeListener;
import app.media.MediaPagerAdapter;

import video.downloader.freevideodownloader.R;

public class Activity_View_Whatsapp_Images extends AppCompatActivity {
    public int position;
    public ArrayList<String> images = new ArrayList<>();
    public ViewPager vp;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fianl_shaoe_activity_my_photo_gallery);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        decorView.setSystemUiVisibility(8192);
        // getStringArrayListExtra returns null when the extra is missing, and the size() call
        // below would then throw.
        this.images = getIntent().getStringArrayListExtra("images");
        this.position = getIntent().getIntExtra("pos", 0);
        this.vp = (ViewPager) findViewById(R.id.vp);
        if (this.images.size() > 0) {
            // At this point no adapter is set, so getCurrentItem() is 0 and the title shows the
            // file name after the last "/" of the first entry. Later titles come from
            // ViewerPageChangeListener.
            String title = StringUtils.substringAfterLast(this.images.get(this.vp.getCurrentItem()), "/");
            ((TextView) findViewById(R.id.txtmainname)).setText(title);
        } else {
            finish();
        }
        this.vp.addOnPageChangeListener(new ViewerPageChangeListener(this));
        findViewById(R.id.back).setOnClickListener(new ViewImagesBackClickListener(this));
        // finish() does not end onCreate, so for an empty list the no-data view, the main-screen
        // intent and the menu listeners below all still run.
        if (this.images.size() == 0) {
            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
            finish();
            Context applicationContext = getApplicationContext();
            Intent intent = new Intent(applicationContext, Main_New_Activity.class);
            intent.addFlags(67108864);
            startActivity(intent);
        }
        if (this.images.size() > 0) {
            ArrayList<String> list = this.images;
            MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(list, this);
            this.vp.setAdapter(mediaPagerAdapter);
            // The adapter is set before setCurrentItem, because the pager can only move to an
            // index that its adapter has.
            this.vp.setCurrentItem(this.position);
        }
        findViewById(R.id.menu_delete).setOnClickListener(new DeleteConfirmClickListener(this));
        findViewById(R.id.menu_share).setOnClickListener(new ShareImageClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The saved-state bundle is cleared after the superclass fills it, so nothing from this
        // screen is restored on recreation; the intent extras are read again instead.
        bundle.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            System.gc();
            // These calls only ask the VM to collect garbage; the runtime may ignore them.
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
