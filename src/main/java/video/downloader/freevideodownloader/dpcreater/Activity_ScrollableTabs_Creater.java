/*
 * Sets up the view pager and tab strip for the frame categories. onCreate starts one asynchronous
 * GetCreater call. onCategoriesLoaded, reached from its callback, binds both views to the shared
 * category buckets.
 */
package video.downloader.freevideodownloader.dpcreater;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.creator.BackClickListener;
import app.creator.CreaterResponseCallback;
import app.creator.FramePagerAdapter;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;

/**
 * DP creator home: loads the frame categories through GetCreater and shows one scrollable tab per
 * category with its frames. The loading view shows until CreaterResponseCallback has built the
 * buckets or the request has failed; an error answer (not HTTP 200, or status false) leaves it
 * showing.
 */
public class Activity_ScrollableTabs_Creater extends AppCompatActivity {
    public View loadingView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scrollable_tabs_creater);
        loadingView = findViewById(R.id.loading);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        // Shown before the request is queued, so it is visible for the whole wait; this class
        // never hides it.
        loadingView.setVisibility(View.VISIBLE);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(APIInterFace.mCreaterAPI);
        // Gson converts the JSON body into the type that GetCreater declares.
        builder.addConverterFactory(GsonConverterFactory.create());
        // enqueue runs the call off the main thread; on Android, Retrofit delivers the callback on
        // the main thread, so the callback may touch views.
        builder.build().create(APIInterFace.class).GetCreater("YOUR_AUTHORIZATION_KEY").enqueue(new CreaterResponseCallback(this));
    }

    /** Called by CreaterResponseCallback once MyApplicationClass.items holds one bucket per category. */
    public static void onCategoriesLoaded(Activity_ScrollableTabs_Creater activity) {
        // A new adapter over the items list as it is now; setupWithViewPager then builds one tab
        // per page from the adapter's page titles.
        activity.viewPager.setAdapter(new FramePagerAdapter(activity, MyApplicationClass.items));
        activity.tabLayout.setupWithViewPager(activity.viewPager);
    }
}
