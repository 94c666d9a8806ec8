/*
 * Covers downloading Instagram posts, reels, carousels and profile pictures by link, the fallback
 * when the lookup host fails, the alerts for bad links and a missing network, shared and clipboard
 * links, and the saved-files tab. open reaches the Instagram screen from home with storage
 * granted, page returns its download page, download types a link and taps the button, and settle
 * waits until the page has no request in flight, no loading animation showing and an empty
 * download queue. Most checks compare the bytes of a file in AppUtils.instaSaveFolder with the
 * bytes the server served.
 */
package video.downloader.freevideodownloader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.gartaro.InstaDownloadFragment;
import app.gartaro.InstaFragment;
import app.media.AppUtils;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 download by link and J17 saved grid: Home → Instagram tile onwards, against the stand-in Instagram. */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    static final String PHOTO = "https://www.instagram.com/p/CsunRise01/?utm_source=ig_web_copy_link",
            REEL = "https://www.instagram.com/reel/CwaveReel02/", CAROUSEL = "https://www.instagram.com/p/CfieldMix03/",
            PROFILE = "https://instagram.com/mila.travels/";

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void defaults() {
        TestSupport.freshProcess();
    }

    @After
    public void reset() {
        StandInServer.clearFailures();
    }

    /** Home → Instagram tile → the Instagram screen with its two pages set up. */
    static Activity_Instagram_Main open() throws Exception {
        // Storage is granted before the home screen starts, since every test here writes into the
        // save folder.
        StartChainTest.grantStorage();
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.rvInsta).performClick();
        return WhatsappTest.next(main, Activity_Instagram_Main.class);
    }

    static InstaFragment page(Activity_Instagram_Main activity) {
        // Fragment 0 of the pager is the download page; the saved grid is reached by moving the
        // pager to item 1.
        return (InstaFragment) activity.pagerAdapter.fragments.get(0);
    }

    /** Types the link, taps download and runs until the download reports back. */
    static InstaFragment download(Activity_Instagram_Main activity, String link) throws Exception {
        InstaFragment page = page(activity);
        ((EditText) activity.findViewById(R.id.et_text)).setText(link);
        activity.findViewById(R.id.login_btn1).performClick();
        return settle(page);
    }

    /** Runs until the page's request and download are over. */
    static InstaFragment settle(InstaFragment page) throws Exception {
        // Stops only when all three are idle, or after 150 polls × 100 ms = 15 s, so a gap between
        // finishing the request and starting the queued files does not end the wait.
        for (int i = 0; i < 150 && (page.isRequesting || page.loadingAnimation.getVisibility() == View.VISIBLE || !page.downloadQueue.isEmpty()); i++) {
            TestSupport.runLooperFor(100);
        }
        // The extra 300 ms lets work posted after the last file, such as the preview and the
        // toast, run before the assertions.
        TestSupport.runLooperFor(300);
        return page;
    }

    static File saved(String name) {
        return new File(AppUtils.instaSaveFolder, name);
    }

    @Test
    public void photoPostIsSavedPreviewedCaptionedOpenedAndShared() throws Exception {
        Activity_Instagram_Main activity = open();
        InstaFragment page = download(activity, PHOTO);
        assertArrayEquals(TestSupport.served("ig_post_sunrise.jpg"), Files.readAllBytes(saved("ig_post_sunrise.jpg").toPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog).getVisibility());
        assertEquals("ig_post_sunrise.jpg", ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.play).getVisibility());
        // A successful download clears the field; a failed one keeps the link, as
        // failedDownloadAfterASavedOneKeepsTheLink checks.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
        activity.findViewById(R.id.dialog).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_View_Image.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved("ig_post_sunrise.jpg").getPath(), viewer.getStringExtra("path"));
        android.widget.ImageView share = activity.findViewById(R.id.shareimg); // shows on the screen's white
        // The share icon is drawn by a GradientDrawable, and its colour must differ from white.
        org.junit.Assert.assertNotEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.GradientDrawable) share.getDrawable()).getColor().getDefaultColor());
        share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream points at the saved file in the Insta_Saver folder; the message shows
        // the full URI if the check fails.
        assertTrue(stream.toString(), stream.getPath().endsWith("/Insta_Saver/ig_post_sunrise.jpg"));
    }

    @Test
    public void reelAndCarouselSaveEveryFileAndAVideoOpensThePlayer() throws Exception {
        Activity_Instagram_Main activity = open();
        download(activity, REEL);
        assertArrayEquals(TestSupport.served("ig_reel_waves.mp4"), Files.readAllBytes(saved("ig_reel_waves.mp4").toPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        activity.findViewById(R.id.dialog).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Video_View.class.getName(), player.getComponent().getClassName());
        assertEquals(saved("ig_reel_waves.mp4").getPath(), player.getStringExtra("path"));
        download(activity, CAROUSEL);
        assertArrayEquals(TestSupport.served("ig_carousel_field.jpg"), Files.readAllBytes(saved("ig_carousel_field.jpg").toPath()));
        assertArrayEquals(TestSupport.served("ig_carousel_clip.mp4"), Files.readAllBytes(saved("ig_carousel_clip.mp4").toPath()));
        // Both carousel files are saved, and the preview names the last one, the clip.
        assertEquals("ig_carousel_clip.mp4", ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
    }

    @Test
    public void profileLinkSavesTheProfilePicture() throws Exception {
        download(open(), PROFILE);
        assertArrayEquals(TestSupport.served("dp_hd.jpg"), Files.readAllBytes(saved("dp_hd.jpg").toPath()));
    }

    @Test
    public void failingLookupFallsBackToThePostJsonWithItsCaption() throws Exception {
        // With the lookup host failing, both carousel files still arrive through the post's own
        // JSON, and its caption fills the caption view.
        StandInServer.failHost("fastinsta.in");
        Activity_Instagram_Main activity = open();
        download(activity, CAROUSEL);
        assertTrue(saved("ig_carousel_field.jpg").exists());
        assertArrayEquals(TestSupport.served("ig_carousel_clip.mp4"), Files.readAllBytes(saved("ig_carousel_clip.mp4").toPath()));
        assertEquals("Field day, photo and clip #carousel", ((TextView) activity.findViewById(R.id.hashtag)).getText().toString());
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Field day, photo and clip #carousel", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void savedProfilePictureOrLastCarouselFileStillLetsTheNextDownloadRun() throws Exception {
        Activity_Instagram_Main activity = open();
        download(activity, PROFILE);
        // Setting the modified time to 1,000,000 ms and finding it unchanged after the second
        // profile download shows the saved picture is not written again.
        assertTrue(saved("dp_hd.jpg").setLastModified(1_000_000L));
        download(activity, PROFILE);
        // With the carousel's last file already on disk, the carousel download must still fetch
        // the image before it.
        Files.write(saved("ig_carousel_clip.mp4").toPath(), TestSupport.served("ig_carousel_clip.mp4"));
        download(activity, CAROUSEL);
        assertArrayEquals(TestSupport.served("ig_carousel_field.jpg"), Files.readAllBytes(saved("ig_carousel_field.jpg").toPath()));
        assertEquals(1_000_000L, saved("dp_hd.jpg").lastModified());
    }

    @Test
    public void failedDownloadAfterASavedOneKeepsTheLink() throws Exception {
        Activity_Instagram_Main activity = open();
        download(activity, PHOTO);
        // After a saved photo, failing the Instagram host makes the reel download fail, and the
        // link must stay in the field.
        StandInServer.failHost("www.instagram.com");
        download(activity, REEL);
        assertFalse(saved("ig_reel_waves.mp4").exists());
        assertEquals(REEL, ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void alreadySavedPostSaysSo() throws Exception {
        Activity_Instagram_Main activity = open();
        download(activity, REEL);
        ShadowToast.reset();
        // Toasts are reset and isPaused is set false before the second attempt, so the toast read
        // afterwards comes from that attempt.
        AppUtils.isPaused = false;
        download(activity, REEL);
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyLinksAndOtherTextGetTheAlertAndNoNetworkTheRetryDialog() throws Exception {
        Activity_Instagram_Main activity = open();
        InstaFragment page = page(activity);
        // A story link and a post path on another host both get the invalid-link alert; after OK,
        // isAlertShown must be false again so the next link can raise it once more.
        for (String link : new String[]{"https://www.instagram.com/stories/mila.travels/3003/", "https://example.com/p/CsunRise01/"}) {
            download(activity, link);
            android.app.Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals("Please enter valid URL for download instagram posts or reels, try different URL.",
                    ((TextView) alert.findViewById(R.id.text1)).getText().toString());
            alert.findViewById(R.id.ok_btn).performClick();
            assertFalse(page.isAlertShown);
        }
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The current network is kept so it can be restored; with none active, the next download
        // opens the retry dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        download(activity, PHOTO);
        android.app.Dialog retry = ShadowDialog.getLatestDialog();
        assertNotNull(retry.findViewById(R.id.tryagain));
        assertTrue(page.isNoInternetShown);
        shadowOf(cm).setActiveNetworkInfo(network);
        // Retrying after the network is back runs the photo download, and settle waits for it to
        // finish.
        retry.findViewById(R.id.tryagain).performClick();
        settle(page);
        assertTrue(saved("ig_post_sunrise.jpg").exists());
    }

    @Test
    public void sharedOrCopiedLinkFillsTheFieldAndAClipboardLinkStartsOnResume() throws Exception {
        StartChainTest.grantStorage();
        // A shared text intent carrying the reel makes the home screen start the Instagram screen;
        // the test builds that screen from the captured intent.
        Main_New_Activity main = MainScreenTest.main(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, REEL));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<Activity_Instagram_Main> screen = Robolectric.buildActivity(Activity_Instagram_Main.class, TestSupport.parceled(intent)).setup();
        Activity_Instagram_Main activity = screen.get();
        TestSupport.runLooperFor(500);
        // After the shared reel, tapping paste must leave the field holding that reel link.
        activity.findViewById(R.id.tv_paste).performClick();
        assertEquals(REEL, ((EditText) activity.findViewById(R.id.et_text)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", PHOTO));
        // Pausing and resuming runs the clipboard check, so the photo link now on the clipboard
        // starts a download by itself.
        screen.pause().resume();
        TestSupport.runLooperFor(300);
        settle(page(activity));
        assertTrue(saved("ig_post_sunrise.jpg").exists());
    }

    @Test
    public void downloadsTabListsNewestFirstOpensThePagerSharesAndDeletes() throws Exception {
        AppUtils.createSaveFolders();
        // Written oldest first, so a newest-first grid shows the reel at 0, with its play icon,
        // and the photo at 1.
        TestSupport.putOldestFirst("stubs/data/media", AppUtils.instaSaveFolder, "ig_post_sunrise.jpg", "ig_reel_waves.mp4");
        Activity_Instagram_Main activity = open();
        activity.findViewById(R.id.download).performClick();
        activity.viewPager.setCurrentItem(1, false);
        TestSupport.runLooperFor(300);
        RecyclerView grid = activity.findViewById(R.id.rvdownload);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play).getVisibility());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping item 1 opens a dialog pager on that same item, with one page for each of the two
        // files.
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith("/Insta_Saver/ig_post_sunrise.jpg"));
        // Deleting item 0, the reel, after confirming removes the file and leaves one item in the
        // grid.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        WhatsappTest.yes();
        assertFalse(saved("ig_reel_waves.mp4").exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        // Called on a fragment that has no view yet; the test passes only if that does not throw.
        new InstaDownloadFragment().setUserVisibleHint(true); // a pager may mark the page visible before its view exists
    }
}
