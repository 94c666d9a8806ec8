/*
 * Fetches hashtag categories when the screen opens and again on every pull-down, both through
 * onRefresh. The request is asynchronous: HashtagResponseCallback holds this activity and receives
 * the answer. The adapter and the shared category list therefore change only after onCreate has
 * returned.
 */
package video.downloader.freevideodownloader.hashtag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.hashtag.HashtagAdapter;
import app.hashtag.HashtagResponseCallback;
import app.hashtag.HomeBackListener;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;
import video.downloader.freevideodownloader.model.Hashtag_Model;

/**
 * Hashtag categories from the content API in a grid; pulling down loads them again. Static, so
 * SubCat_Hash_Activity finds a category's tags by its name.
 */
public class Home_Hash_Activity extends AppCompatActivity implements HashtagAdapter.HashtagAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it lives for the whole process and outlives this activity. It starts empty; if
     * SubCat_Hash_Activity opens before a response has arrived, its name scan finds no tags.
     */
    public static ArrayList<Hashtag_Model.Data> categories = new ArrayList<>();
    public HashtagAdapter hashtagAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hashtag_home);
        this.swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull-down gestures call onRefresh on this activity.
        this.swipeRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.back).setOnClickListener(new HomeBackListener(this));
        // The first load takes the same path as a pull-down, so both requests are built
        // identically.
        onRefresh();
    }

    /** The answer is handed to HashtagResponseCallback, which fills the grid. */
    @Override
    public void onRefresh() {
        // A new Retrofit client is built on every refresh; nothing is kept between calls.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(APIInterFace.mhashtagAPI);
        builder.addConverterFactory(GsonConverterFactory.create());
        // enqueue returns at once, and both the result and any failure go to the callback, not to
        // this method.
        builder.build().create(APIInterFace.class).GetHashTagCategory("YOUR_AUTHORIZATION_KEY").enqueue(new HashtagResponseCallback(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
