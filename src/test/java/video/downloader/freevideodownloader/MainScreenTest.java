/*
 * Robolectric tests drive Main_New_Activity through its pager and bottom bar, its share and
 * settings buttons, the home tiles, the storage-permission path, shared-text launch intents, the
 * native ad slot, the game tile and the downloads tab. Each test builds the activity through
 * main(), which also drains the main looper, so posted work and replies from StandInServer have
 * landed before any assertion. AppUtils.lastState is static and shared by every test, so
 * defaults() puts it back to "false" before each one, and only the game-tile test sets it to
 * "true". Tests that must not meet a permission prompt grant storage first with
 * StartChainTest.grantStorage.
 */
package video.downloader.freevideodownloader;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.media.AppUtils;
import me.ibrahimsn.lib.SmoothBottomBar;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Acitivity_Webview;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;
import video.downloader.freevideodownloader.activity.Activity_Setting;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.captions.Activity_Home_Caption;
import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;
import video.downloader.freevideodownloader.hashtag.Home_Hash_Activity;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 main screen (pager, bottom bar, share, settings) and J4 home tiles; J8 album listing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Started once for the whole class, because every activity built below makes network requests
     * that it answers.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * lastState is a static field, so without this reset a value set by one test would carry into
     * the next.
     */
    @Before
    public void defaults() {
        AppUtils.lastState = "false";
    }

    /**
     * Runs the activity through create, start and resume with the given intent, then runs the
     * looper for 300 ms so delayed and posted work has finished before the caller reads any view.
     */
    static Main_New_Activity main(Intent intent) throws InterruptedException {
        Main_New_Activity activity = Robolectric.buildActivity(Main_New_Activity.class, intent).setup().get();
        TestSupport.runLooperFor(300);
        return activity;
    }

    /**
     * Takes the next entry from the shadow's queue of started activities and returns its class
     * name. Each call consumes one entry, so calls in a loop read successive starts. If nothing
     * was started it throws a NullPointerException rather than failing an assertion.
     */
    static String started(Main_New_Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bottomBarAndPagerFollowEachOther() throws Exception {
        Main_New_Activity activity = main(null);
        SmoothBottomBar bar = activity.findViewById(R.id.bottomBar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The tap lands three quarters of the way across the bar at half its height, for example
        // at (300, 40) on a 400×80 bar, and the test expects this to select the item at index 1.
        float x = bar.getWidth() * 3 / 4f, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap, which the bar handles as a click
        // on the item under it.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.runLooperFor(300);
        assertEquals(1, pager.getCurrentItem());
        // Moving the pager directly, without smooth scrolling, checks the opposite direction: the
        // bar's active index must follow the page in both cases.
        pager.setCurrentItem(0, false);
        TestSupport.runLooperFor(300);
        assertEquals(0, bar.getItemActiveIndex());
        pager.setCurrentItem(1, false);
        TestSupport.runLooperFor(300);
        assertEquals(1, bar.getItemActiveIndex());
        // Back on page 1 returns the pager to page 0 instead of leaving the screen; this is
        // checked at once, without running the looper.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareAndSettingsButtons() throws Exception {
        Main_New_Activity activity = main(null);
        activity.findViewById(R.id.shareapp).performClick();
        // The share button starts a chooser, and the real ACTION_SEND intent is wrapped inside it
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is checked, so any wording placed before the store link can
        // change without breaking the test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=video.downloader.freevideodownloader"));
        activity.findViewById(R.id.howtouse).performClick();
        assertEquals(Activity_Setting.class.getName(), started(activity));
    }

    @Test
    public void eachHomeTileStartsItsScreen() throws Exception {
        // Storage is granted before the activity exists, so a tile cannot answer with a permission
        // request in place of starting its screen.
        StartChainTest.grantStorage();
        Main_New_Activity activity = main(null);
        // tiles and screens are parallel arrays: tiles[i] must start screens[i], so a new tile
        // needs an entry at the same index in both.
        int[] tiles = {R.id.rvInsta, R.id.rvFB, R.id.rvWhatsApp, R.id.hashtag, R.id.caption, R.id.dp_generator, R.id.twitter_download, R.id.dp_download};
        Class<?>[] screens = {Activity_Instagram_Main.class, Activity_Main_Facebook.class, Activity_Whatsapp.class, Home_Hash_Activity.class,
                Activity_Home_Caption.class, Activity_ScrollableTabs_Creater.class, Twitter_Activity.class, Activity_SearchProfiles.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(activity));
        }
    }

    @Test
    public void firstStorageGrantOpensTheChosenScreen() throws Exception {
        // Storage is not granted here, so the tile asks for permission instead of starting; the
        // request code is kept so the result can be delivered under it.
        Main_New_Activity activity = main(null);
        activity.findViewById(R.id.rvWhatsApp).performClick();
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The grant goes into the shadow first, so the app sees storage as held. The result then
        // carries two zeros, PERMISSION_GRANTED for each of the two requested permissions.
        StartChainTest.grantStorage();
        activity.onRequestPermissionsResult(code, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        assertEquals(Activity_Whatsapp.class.getName(), started(activity));
    }

    @Test
    public void sharedLinkOpensItsScreenWithTheLink() throws Exception {
        StartChainTest.grantStorage();
        String link = "https://www.facebook.com/watch/?v=123";
        // The launch intent has the same form as shared plain text; with storage already granted,
        // the activity forwards the link without asking.
        Main_New_Activity activity = main(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Main_Facebook.class.getName(), opened.getComponent().getClassName());
        // The link reaches the next screen unchanged under the extra key "CopyIntent".
        assertEquals(link, opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void sharedLinkWithOtherExtrasOpensItsScreenOnceStorageIsGranted() throws Exception {
        String link = "https://www.facebook.com/watch/?v=123";
        // A subject and a title sit beside the text, and storage is not yet granted, so the link
        // must survive both the extra fields and the permission round trip.
        Main_New_Activity activity = main(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link).putExtra(Intent.EXTRA_SUBJECT, "Watch").putExtra(Intent.EXTRA_TITLE, "Video"));
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        StartChainTest.grantStorage();
        activity.onRequestPermissionsResult(code, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Main_Facebook.class.getName(), opened.getComponent().getClassName());
        assertEquals(link, opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void homeNativeAdFillsItsSlot() throws Exception {
        Main_New_Activity activity = main(null);
        // Another 300 ms on top of main() lets the served native ad load and inflate.
        TestSupport.runLooperFor(300);
        android.widget.FrameLayout slot = activity.findViewById(R.id.adlty);
        // The slot holds exactly one child, the inflated ad, and the imageView3 placeholder is
        // hidden once it is filled.
        assertEquals(1, slot.getChildCount());
        assertEquals("Stand-in ad", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.imageView3).getVisibility());
    }

    @Test
    public void gameTileShowsServedGameAndOpensIt() throws Exception {
        // "true" makes the activity show the game tile; the 2000 ms run below gives the served
        // game data time to arrive.
        AppUtils.lastState = "true";
        Main_New_Activity activity = main(null);
        TestSupport.runLooperFor(2000);
        View game = activity.findViewById(R.id.ll_game);
        assertEquals(View.VISIBLE, game.getVisibility());
        game.performClick();
        // The started intent is passed through a Parcel as on a device, and the web activity is
        // built from it, so the loaded URL shows what really travelled in the extras.
        Intent opened = TestSupport.parceled(shadowOf(activity).getNextStartedActivity());
        Acitivity_Webview web = Robolectric.buildActivity(Acitivity_Webview.class, opened).setup().get();
        TestSupport.runLooperFor(100);
        assertEquals("https://developer.example/game", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadsTabListsEachNonEmptyFolderWithItsCount() throws Exception {
        // Two album folders under external storage: Facebook_Saver stays empty, and Insta_Saver
        // gets two one-byte files.
        File root = new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram");
        new File(root, "Facebook_Saver").mkdirs();
        File insta = new File(root, "Insta_Saver");
        insta.mkdirs();
        Files.write(new File(insta, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(insta, "b.mp4").toPath(), new byte[]{2});
        Main_New_Activity activity = main(null);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 is the downloads tab; the 1000 ms run lets its folder scan fill the grid.
        TestSupport.runLooperFor(1000);
        GridView grid = activity.findViewById(R.id.rv);
        // Only the non-empty folder gets a cell, so the count is 1. Its label is the folder name,
        // and "(2 Items)" counts the two files written above.
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Insta_Saver", ((TextView) cell.findViewById(R.id.albumTitle)).getText().toString());
        assertEquals("(2 Items)", ((TextView) cell.findViewById(R.id.totalImage)).getText().toString());
    }
}
