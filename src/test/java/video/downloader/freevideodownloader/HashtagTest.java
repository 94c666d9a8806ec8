/*
 * Drives the hashtag flow from the home screen through the categories grid, one category's tag
 * groups and a group's details screen, then checks the copied text, the toast, the ad-click
 * counter and that every back button finishes its screen. openFromHome is the shared entry point:
 * it leaves the categories screen either with a filled grid or, when loading failed, with no
 * adapter, and both tests depend on that difference. The server starts once for the class, and its
 * failure rules are cleared after every test so a host failed by one test never fails requests in
 * the next.
 */
package video.downloader.freevideodownloader;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.media.AppUtils;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.hashtag.Details_HashTag_Activity;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;
import video.downloader.freevideodownloader.hashtag.SubCat_Hash_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J26 hashtags: home tile → categories → a category's tag groups → details and copy. */
@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    @BeforeClass
    public static void server() {
        // Started once for the whole class; every test talks to the same server.
        StandInServer.start();
    }

    @After
    public void reset() {
        // Without this, a host failed by the failure test would keep failing requests in whichever
        // test runs after it.
        StandInServer.clearFailures();
    }

    /** Home → hashtag tile → the categories screen, run until its grid is filled (at most 5 s). */
    static Home_Hash_Activity openFromHome() throws Exception {
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.hashtag).performClick();
        Home_Hash_Activity home = WhatsappTest.next(main, Home_Hash_Activity.class);
        // Polls in 100 ms steps at most 50 times and stops as soon as the grid has an adapter; if
        // loading fails it returns after about 5 s with the adapter still null, which the failure
        // test asserts.
        for (int i = 0; i < 50 && ((RecyclerView) home.findViewById(R.id.grid)).getAdapter() == null; i++) TestSupport.runLooperFor(100);
        return home;
    }

    @Test
    public void categoryThenTagGroupThenDetailsCopiesTheTags() throws Exception {
        Home_Hash_Activity home = openFromHome();
        RecyclerView grid = home.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getItemCount()); // the served category without tags is left out
        View food = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Food", ((TextView) food.findViewById(R.id.hashtagtext)).getText().toString());
        food.performClick();
        TestSupport.runLooperFor(200);
        SubCat_Hash_Activity tagGroups = WhatsappTest.next(home, SubCat_Hash_Activity.class);
        ListView list = tagGroups.findViewById(R.id.list_tags);
        assertEquals(2, list.getAdapter().getCount());
        // The row is built straight from the adapter with no recycled view, so the test relies on
        // the row's own click listener to open the details screen.
        View dessert = list.getAdapter().getView(1, null, list);
        assertEquals("Dessert", ((TextView) dessert.findViewById(R.id.txtName)).getText().toString());
        dessert.performClick();
        TestSupport.runLooperFor(200);
        Details_HashTag_Activity details = WhatsappTest.next(tagGroups, Details_HashTag_Activity.class);
        assertEquals("Dessert", ((TextView) details.findViewById(R.id.txtTagName)).getText().toString());
        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = details.getSystemService(ClipboardManager.class);
        assertEquals("#dessert #cake #chocolate #sweet #yummy", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // Reading the counter just before the back tap lets the test check that leaving the
        // details screen counts exactly one ad click.
        int clicks = AppUtils.adClickCount;
        details.findViewById(R.id.back).performClick();
        assertTrue(details.isFinishing());
        assertEquals(clicks + 1, AppUtils.adClickCount);
        tagGroups.findViewById(R.id.back).performClick();
        assertTrue(tagGroups.isFinishing());
        home.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void serverFailureLeavesTheGridEmptyAndPullingDownLoadsAgain() throws Exception {
        // With the content host failing, the first load gets no categories, so the grid never gets
        // an adapter.
        StandInServer.failHost("content-api.example");
        Home_Hash_Activity home = openFromHome();
        RecyclerView grid = home.findViewById(R.id.grid);
        assertNull(grid.getAdapter());
        StandInServer.clearFailures();
        // Setting the spinner on by hand and calling onRefresh directly stands in for a pull-down
        // gesture, so the final assertion shows the reload turns the spinner off again.
        home.swipeRefreshLayout.setRefreshing(true);
        home.onRefresh();
        // A full second of looper time lets the reload finish; it then shows the same two
        // categories as the first test.
        TestSupport.runLooperFor(1000);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertFalse(home.swipeRefreshLayout.isRefreshing());
    }
}
