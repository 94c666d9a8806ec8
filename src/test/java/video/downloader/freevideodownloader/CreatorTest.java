package video.downloader.freevideodownloader;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.dpcreater.Activity_PhotoSelection_Creater;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 DP creator: Home → "DP generator" tile → frame categories in tabs → gallery photo picker. */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void serverBack() {
        StandInServer.clearFailures();
    }

    /** Home → DP generator tile → the creator screen, run until its categories are in (5 s at most). */
    static Activity_ScrollableTabs_Creater openFromHome() throws Exception {
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.dp_generator).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_ScrollableTabs_Creater.class.getName(), intent.getComponent().getClassName());
        Activity_ScrollableTabs_Creater activity = Robolectric.buildActivity(Activity_ScrollableTabs_Creater.class, intent).setup().get();
        // The first HTTPS request of a run takes a few seconds; a failed one leaves the loading view up.
        runUntil(() -> activity.loadingView.getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Runs the main looper until done holds, 5 s of real time at most (network and Glide answer in real time). */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            TestSupport.runLooperFor(100);
        }
    }

    @Test
    public void categoriesShowAsTabsOfFrames() throws Exception {
        Activity_ScrollableTabs_Creater activity = openFromHome();
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Love", tabs.getTabAt(0).getText().toString());
        assertEquals("Birthday", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView frames = (RecyclerView) pager.getChildAt(0);
        assertEquals(3, frames.getAdapter().getItemCount());
        View frame = frames.findViewHolderForAdapterPosition(0).itemView;
        ImageView preview = frame.findViewById(R.id.img_frame);
        runUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        tabs.getTabAt(1).select();
        TestSupport.runLooperFor(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((RecyclerView) pager.getChildAt(1)).getAdapter().getItemCount());
        frame.performClick();
        assertEquals(Activity_PhotoSelection_Creater.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedCategoryRequestKeepsTheLoadingView() throws Exception {
        StandInServer.failHost("content-api.example");
        Activity_ScrollableTabs_Creater activity = openFromHome();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }
}
