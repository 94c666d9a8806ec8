/*
 * Shows one tag group passed in by intent extras. The copy button hands the same tag text that is
 * displayed to ClipboardHelper, so what is copied always matches what is shown. The back button is
 * wired to DetailsFinishListener.
 */
package video.downloader.freevideodownloader.hashtag;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.hashtag.ClipboardHelper;
import app.hashtag.DetailsFinishListener;
import video.downloader.freevideodownloader.R;

/**
 * One tag group: its name ("tag_name") and its tags ("tag_name_detail"), which copy puts on the
 * clipboard.
 */
public class Details_HashTag_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hashtag_details);
        // Read once; the copy lambda below captures this same string, which is null when the extra
        // is absent.
        String tags = getIntent().getStringExtra("tag_name_detail");
        ((TextView) findViewById(R.id.txtTagName)).setText(getIntent().getStringExtra("tag_name"));
        ((TextView) findViewById(R.id.txtTagDetail)).setText(tags);
        findViewById(R.id.copy).setOnClickListener(v -> new ClipboardHelper().copyTag(this, tags));
        findViewById(R.id.back).setOnClickListener(new DetailsFinishListener(this));
    }
}
