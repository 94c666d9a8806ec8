/*
 * Lists the tag groups of one category. onCreate reads the category name from the intent and scans
 * Home_Hash_Activity's static list for entries with that name. It flattens each matching entry's
 * hashtags into TagItem rows and hands them to SubCatAdapter, with this activity as its listener.
 */
package video.downloader.freevideodownloader.hashtag;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.hashtag.SubCatAdapter;
import app.hashtag.SubCatFinishListener;
import app.hashtag.TagItem;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.model.Hashtag_Model;

/**
 * The tag groups of the category named by the "category" extra, taken from
 * Home_Hash_Activity.categories.
 */
public class SubCat_Hash_Activity extends AppCompatActivity implements SubCatAdapter.SubCatAdapterListener {
    /**
     * Filled only in onCreate; the adapter receives this same list object.
     */
    public ArrayList<TagItem> tagItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hashtag_subcat);
        String category = getIntent().getStringExtra("category");
        ((TextView) findViewById(R.id.txtCategory)).setText(category);
        // There is no break, so if several entries share the name, all their tags are added in
        // list order.
        for (Hashtag_Model.Data data : Home_Hash_Activity.categories) {
            // equals is called on the entry's name, so every entry needs a non-null name; a null
            // category matches no entry.
            if (data.getName().equals(category)) {
                // A matching entry must have a non-null hashtag list for this loop.
                for (Hashtag_Model.Data.HashTag hashTag : data.getHashtag()) {
                    TagItem item = new TagItem();
                    item.name = hashTag.getTag_name();
                    item.detail = hashTag.getTag_name_detail();
                    this.tagItems.add(item);
                }
            }
        }
        ((ListView) findViewById(R.id.list_tags)).setAdapter(new SubCatAdapter(this, this.tagItems, this));
        findViewById(R.id.back).setOnClickListener(new SubCatFinishListener(this));
    }
}
