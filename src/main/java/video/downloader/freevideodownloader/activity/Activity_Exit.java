/*
 * Exit screen that shows a rating prompt until the user has rated. The rating, not-now, exit and
 * back actions are handled by listener objects.
 */
package video.downloader.freevideodownloader.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ExitClickListener;
import app.listeners.ExitBackClickListener;
import app.listeners.RatingChangeListener;
import app.listeners.ExitNotNowClickListener;

import video.downloader.freevideodownloader.R;

public class Activity_Exit extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout ratelayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__exit);
        // 1 is View.LAYER_TYPE_SOFTWARE, so the main layout draws without hardware acceleration.
        findViewById(R.id.ll_main).setLayerType(1, null);
        this.ratelayout = (LinearLayout) findViewById(R.id.ll_rate);
        // The "rate" preferences file is separate from the app-wide "ps" file. Its "check_rate"
        // flag hides the rating layout (8 is GONE, 0 is VISIBLE).
        this.prefs = getSharedPreferences("rate", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.ratelayout.setVisibility(!this.prefs.getBoolean("check_rate", false) ? 0 : 8);
        ((RatingBar) findViewById(R.id.ratestar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        findViewById(R.id.notnow).setOnClickListener(new ExitNotNowClickListener(this));
        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.back).setOnClickListener(new ExitBackClickListener(this));
    }

    public void onBackPressed() {
        finish();
    }

    public void onResume() {
        super.onResume();
        // The flag is checked again on every resume, so a flag set while the screen was covered
        // hides the prompt on return.
        if (this.prefs.getBoolean("check_rate", false)) {
            this.ratelayout.setVisibility(8);
        } else {
            this.ratelayout.setVisibility(0);
        }
    }
}
