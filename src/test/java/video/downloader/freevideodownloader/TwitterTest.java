/*
 * Robolectric tests for Twitter_Activity, reached from the home screen. Each test delivers a link
 * by typing it, by a share intent or from the clipboard. It then runs the looper until media
 * served by StandInServer lands in the saver folder, and checks the preview views, scan
 * broadcasts, open and share intents, and error alerts. The waiting helpers are bounded loops, so
 * a slow download ends in a failed assertion rather than a hang. StandInServer is started once for
 * the class, and storage() resets lastState and recomputes saver before each test.
 */
package video.downloader.freevideodownloader;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.media.AppUtils;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.twitter_module.ui.Twitter_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22 tweet media by link, J23 saved grid, the Twitter app and tabs: Home → Twitter tile onwards. */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
    /**
     * Tweet ids for link(). The tests expect VIDEO to save tweet_video_720.mp4, STREAM_FIRST to
     * save a tweetPosts_ timestamp-named mp4, and PHOTOS to save two jpgs. Any other id gets the
     * failure alert.
     */
    static final String VIDEO = "1600000000000000001", STREAM_FIRST = "1600000000000000002", PHOTOS = "1600000000000000003";
    /**
     * Folder under external storage where saved tweet media is expected. It is reassigned before
     * every test.
     */
    File saver;

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void storage() {
        // lastState is static and kept between tests in the JVM, so it is put back to "false"
        // before each screen starts.
        AppUtils.lastState = "false";
        saver = new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram/Twitter_Saver");
    }

    static String link(String id) {
        // Only the id varies, so the tests can compare the input field with link(id) exactly.
        return "https://twitter.com/standin_user/status/" + id + "?s=20";
    }

    static Twitter_Activity start(Intent intent) throws InterruptedException {
        // Starting from the parceled copy sends the extras through marshalling, as on a device.
        // setup() runs create through resume, and 500 ms of looper time lets start-up work such as
        // reading the clipboard finish.
        Twitter_Activity activity = Robolectric.buildActivity(Twitter_Activity.class, TestSupport.parceled(intent)).setup().get();
        TestSupport.runLooperFor(500);
        return activity;
    }

    /** Home → Twitter tile → the Twitter screen. */
    static Twitter_Activity openFromHome() throws Exception {
        StartChainTest.grantStorage();
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.twitter_download).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so a second call would
        // not return it again.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Twitter_Activity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    static EditText input(Twitter_Activity activity) {
        return activity.findViewById(R.id.et_text);
    }

    /** Runs the main looper until the download page has previewed a saved file. */
    static void awaitPreview(Twitter_Activity activity) throws InterruptedException {
        // Polls for up to 100 rounds of 100 ms virtual time, about 2 s real, until the preview
        // view is visible. A further 300 ms then lets the name, play icon and input updates posted
        // after it land. It does not fail by itself; callers assert on the result.
        for (int i = 0; i < 100 && activity.findViewById(R.id.dialog).getVisibility() != View.VISIBLE; i++) {
            TestSupport.runLooperFor(100);
        }
        TestSupport.runLooperFor(300);
    }

    /** Runs the main looper until an alert is up and returns its message. */
    static String alert() throws InterruptedException {
        // The same bound applies: it waits until a latest dialog exists and is showing. If none
        // appears, the test fails on the lines below.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            TestSupport.runLooperFor(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is read from the text1 view inside the app's alert layout.
        return ((TextView) dialog.findViewById(R.id.text1)).getText().toString();
    }

    static void download(Twitter_Activity activity, String text) throws InterruptedException {
        input(activity).setText(text);
        // The click only queues the download, so callers must run the looper before checking its
        // results.
        activity.findViewById(R.id.btn_download).performClick();
    }

    static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    static boolean scanned(File file) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Both the scan action and the exact file Uri must match, so a scan sent for some other
        // file does not count. The list holds every broadcast sent since the test began.
        return sent.stream().anyMatch(i -> "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction()) && Uri.fromFile(file).equals(i.getData()));
    }

    @Test
    public void videoTweetSavesItsMp4PreviewsOpensAndShares() throws Exception {
        Twitter_Activity activity = openFromHome();
        download(activity, link(VIDEO));
        awaitPreview(activity);
        // The VIDEO tweet is expected to save its 720 variant under the served name, with the same
        // bytes.
        File saved = new File(saver, "tweet_video_720.mp4");
        assertArrayEquals(TestSupport.served("tweet_video_720.mp4"), Files.readAllBytes(saved.toPath()));
        assertTrue(scanned(saved));
        assertEquals("tweet_video_720.mp4", ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
        // After a successful save the input is cleared. A failed download instead keeps the link,
        // as checked at the end.
        assertEquals("", input(activity).getText().toString());

        // Tapping the preview opens the player with the saved file's path. Tapping share wraps an
        // ACTION_SEND with a content Uri from the app's provider in a chooser.
        activity.findViewById(R.id.dialog).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Video_View.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("path"));

        activity.findViewById(R.id.shareimg).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().startsWith("content://video.downloader.freevideodownloader.provider/"));

        // Asking again for the link already saved must produce the toast instead of a second file.
        download(activity, link(VIDEO));
        TestSupport.runLooperFor(2000);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
        // The next tweet saves its own file, not the one already there.
        download(activity, link(STREAM_FIRST));
        TextView name = activity.findViewById(R.id.txtname);
        // The saved name holds a timestamp that is not known in advance, so the test waits up to
        // 10 s of real time and checks only the prefix.
        assertTrue(TestSupport.runUntil(10_000, () -> name.getText().toString().startsWith("tweetPosts_")));
        assertTrue(new File(saver, name.getText().toString()).exists());
        // A download that fails after those keeps its link for another try.
        StandInServer.failHost("www.instagram.com");
        download(activity, link(PHOTOS));
        TestSupport.runLooperFor(3000);
        StandInServer.clearFailures();
        assertFalse(new File(saver, "tweet_photo_1.jpg").exists());
        assertEquals(link(PHOTOS), input(activity).getText().toString());
    }

    @Test
    public void sharedLinkOfAStreamFirstTweetSavesTheNextVariantUnderATimestampName() throws Exception {
        StartChainTest.grantStorage();
        // The shared text arrives as EXTRA_TEXT of ACTION_SEND, and the screen is expected to put
        // it into the input without a tap.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link(STREAM_FIRST));
        Twitter_Activity activity = start(share);
        assertEquals(link(STREAM_FIRST), input(activity).getText().toString());
        activity.findViewById(R.id.btn_download).performClick();
        awaitPreview(activity);
        String name = ((TextView) activity.findViewById(R.id.txtname)).getText().toString();
        // Passing name as the assertion message shows the actual file name when the pattern does
        // not match.
        assertTrue(name, name.matches("tweetPosts_[0-9]+\\.mp4"));
        // The bytes equal the served 720 mp4, so the variant saved for the stream-first tweet is
        // that file.
        assertArrayEquals(TestSupport.served("tweet_video_720.mp4"), Files.readAllBytes(new File(saver, name).toPath()));
    }

    @Test
    public void photoTweetFromTheClipboardSavesEveryPhoto() throws Exception {
        StartChainTest.grantStorage();
        // The clip is set before the screen opens, so the screen picks it up at start and
        // downloads without a tap.
        clipboard().setPrimaryClip(ClipData.newPlainText("tweet", link(PHOTOS)));
        Twitter_Activity activity = openFromHome();
        awaitPreview(activity);
        assertArrayEquals(TestSupport.served("tweet_photo_1.jpg"), Files.readAllBytes(new File(saver, "tweet_photo_1.jpg").toPath()));
        assertArrayEquals(TestSupport.served("tweet_photo_2.jpg"), Files.readAllBytes(new File(saver, "tweet_photo_2.jpg").toPath()));
        assertTrue(scanned(new File(saver, "tweet_photo_2.jpg")));
        // With two photos, the preview shows the last one saved, and its play icon is hidden
        // because it is not a video.
        assertEquals("tweet_photo_2.jpg", ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.play).getVisibility());
        assertEquals("", input(activity).getText().toString());
        // After the save the clipboard is expected to hold an empty text clip.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.dialog).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_View_Image.class.getName(), open.getComponent().getClassName());
        // The image viewer is started with the "check" extra set to "wp".
        assertEquals("wp", open.getStringExtra("check"));
    }

    @Test
    public void savedTabListsNewestFirstAndOpensThePager() throws Exception {
        // The files are placed before the screen opens. Given putOldestFirst's times, the video is
        // the newer file and the photo the older.
        saver.mkdirs();
        TestSupport.putOldestFirst("stubs/data/media", saver, "tweet_photo_1.jpg", "tweet_video_720.mp4");
        Twitter_Activity activity = openFromHome();
        ViewPager pager = activity.findViewById(R.id.twitterPosts);
        TextView storage = activity.findViewById(R.id.storageTab);
        storage.performClick();
        // The tab click's smooth scroll is not animated under Robolectric, so the page is set
        // directly.
        pager.setCurrentItem(1, false);
        TestSupport.runLooperFor(500);
        // -1 is the int value of opaque white, 0xFFFFFFFF, the color a selected tab gets.
        assertEquals(-1, storage.getCurrentTextColor());
        RecyclerView grid = activity.findViewById(R.id.rvfb);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The list is newest first, so position 1 is the older photo, and the pager dialog must
        // open at that same index.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.runLooperFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewPager photos = dialog.findViewById(R.id.vp);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
        dialog.dismiss();
        for (File f : saver.listFiles()) f.delete();
        // The folder can only be deleted once it is empty, which is why the loop above removes
        // every file first.
        assertTrue(saver.delete()); // the folder went away: shown again, the page is empty
        pager.setCurrentItem(0, false);
        // Moving away and back makes the saved page show again and reload from the now missing
        // folder.
        pager.setCurrentItem(1, false);
        TestSupport.runLooperFor(300);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(0, grid.getChildCount());

        activity.findViewById(R.id.downloadTab).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Selecting the download tab moves the pager to page 0 and turns that tab white.
        assertEquals(-1, ((TextView) activity.findViewById(R.id.downloadTab)).getCurrentTextColor());
        activity.findViewById(R.id.openTwitter).performClick();
        // The button starts an intent whose data is the android-app Uri of the Twitter app's
        // package.
        assertEquals("android-app://com.twitter.android", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.imBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksThatAreNotTweetsGetTheCodesMessages() throws Exception {
        Twitter_Activity activity = openFromHome();
        download(activity, "https://www.instagram.com/p/abc/");
        // A link of another site is rejected with this alert, and OK closes it.
        assertEquals("Something went wrong with this URL.", alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        clipboard().setPrimaryClip(ClipData.newPlainText("link", "https://example.com/page"));
        activity.findViewById(R.id.btn_paste).performClick();
        assertEquals("https://example.com/page", input(activity).getText().toString());
        // Paste copies the clip into the input, and a link that is not a tweet then gets this
        // message.
        assertEquals("No URL found...", alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick(); // the merged alert shows Close too
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither rejected link may leave a file. The && skips the listing when the folder was
        // never made, which avoids a null from list().
        assertFalse(saver.exists() && saver.list().length > 0);
    }

    @Test
    public void unknownTweetIdReportsTheFailure() throws Exception {
        Twitter_Activity activity = openFromHome();
        // This id is not one of the three the tests know, so the download fails. The link stays in
        // the input and the loading animation is hidden again.
        download(activity, link("1600000000000000999"));
        assertEquals("Check internet connection", alert());
        assertEquals(link("1600000000000000999"), input(activity).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.animationView).getVisibility());
    }
}
