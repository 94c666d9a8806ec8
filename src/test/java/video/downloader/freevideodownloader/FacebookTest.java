/*
 * Exercises the Facebook screen's link download and saved-files grid under Robolectric, starting
 * from the home screen's tile as a user would. fetch types a link and taps Download, then waitFor
 * drives the main looper until the progress animation hides. Results are read from the latest
 * dialog, the fragment's preview views, toasts, broadcast intents and the save folder. The static
 * helpers are also used by FacebookLoginTest. The AppUtils download flags are static and are reset
 * before each test, so a run left mid-download cannot block the next fetch.
 */
package video.downloader.freevideodownloader;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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
import java.nio.file.Paths;

import app.facebook.FacebookFragment;
import app.media.AppUtils;
import app.media.actions.InstaDownloadAdapter;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18 download by link and J21 saved grid: Home → Facebook tile onwards, against the stand-in pages. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Three pages served by StandInServer: a public video with SD and HD choices, a photo, and a
     * video that needs a login. Tests derive more from VIDEO: "1003" for a video without HD, and
     * an mbasic host that is read like m.
     */
    static final String VIDEO = "https://m.facebook.com/standin.page/videos/1001/", PHOTO = "https://www.facebook.com/standin.page/photos/2001/",
            PRIVATE = "https://www.facebook.com/standin.page/videos/1002/";

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void flags() {
        // Static fields outlive a single test, so both are cleared before each test.
        AppUtils.isDownloading = false;
        AppUtils.isLoading = false;
    }

    /** Home → Facebook tile → the Facebook screen with its pager set up. */
    static Activity_Main_Facebook openFromHome() throws Exception {
        // Storage is granted first, because the screens save into AppUtils.fbSaveDir.
        StartChainTest.grantStorage();
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.rvFB).performClick();
        // The tile click is only recorded; the recorded intent builds the Facebook activity with
        // the same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity_Main_Facebook activity = Robolectric.buildActivity(Activity_Main_Facebook.class, intent).setup().get();
        // 500 ms gives the pager time to create its fragments so page finds them.
        TestSupport.runLooperFor(500);
        return activity;
    }

    static FacebookFragment page(Activity_Main_Facebook activity) {
        // Fragment 0 is the download page; the saved grid sits at pager index 1.
        return (FacebookFragment) ((Activity_Main_Facebook.FacebookPagerAdapter) activity.viewPager.getAdapter()).fragments.get(0);
    }

    /** Types the link and taps Download, then runs until the page is read. */
    static FacebookFragment fetch(Activity_Main_Facebook activity, String link) throws Exception {
        FacebookFragment fragment = page(activity);
        fragment.urlEditText.setText(link);
        activity.findViewById(R.id.btn_download).performClick();
        // A short run lets the click's work start first; otherwise waiting for GONE could return
        // before the fetch began.
        TestSupport.runLooperFor(300);
        waitFor(() -> fragment.progressAnimation.getVisibility() == View.GONE);
        return fragment;
    }

    /** Runs the main looper until done holds (the app's work answers in real time), at most 15 s. */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // runUntil returns false on timeout, and assertTrue then fails, so a stalled fetch fails
        // the test instead of hanging it.
        assertTrue(TestSupport.runUntil(15_000, done));
    }

    /** Runs until the download's preview shows the saved file. */
    static void downloaded(FacebookFragment fragment, String name) throws Exception {
        // The preview's name is set once the file is written, so a match means the download
        // finished.
        waitFor(() -> fragment.fileNameText.getText().toString().equals(name));
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static File saved(String name) {
        // fbSaveDir is joined by plain concatenation, so it must end with a separator.
        return new File(AppUtils.fbSaveDir + name);
    }

    @Test
    public void videoLinkSavesTheSdChoiceAndOpensIt() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        FacebookFragment fragment = fetch(activity, VIDEO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("clip.mp4", text(dialog, R.id.txt_sdtitle));
        // Sizes of the served files: 24136 bytes / 1024 = 23.57, shown as 23.6 KB, matching the HD
        // file checked in the next test.
        assertEquals("19.6 KB", text(dialog, R.id.txt_sddetails));
        assertEquals("clip_hd.mp4", text(dialog, R.id.txt_hdtitle));
        assertEquals("23.6 KB", text(dialog, R.id.txt_hddetails));
        dialog.findViewById(R.id.btn_sddownload).performClick();
        downloaded(fragment, "clip.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media/clip.mp4")), Files.readAllBytes(saved("clip.mp4").toPath()));
        assertEquals(View.VISIBLE, fragment.saveLayout.getVisibility());
        assertEquals("clip.mp4", fragment.fileNameText.getText().toString());
        assertEquals(View.VISIBLE, fragment.playImage.getVisibility());
        assertEquals("", fragment.urlEditText.getText().toString());
        // Takes the last MEDIA_SCANNER_SCAN_FILE broadcast, so earlier scans don't matter; its
        // data path must be the saved file.
        assertEquals(saved("clip.mp4").getPath(), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((a, b) -> b).get().getData().getPath());
        // The same choice again finds the saved file and only says so.
        fetch(activity, VIDEO);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sddownload).performClick();
        // Choosing SD again while the file exists only shows a toast and downloads nothing.
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // Tapping the preview opens Activity_Video_View with the file's path in the "path" extra.
        fragment.saveLayout.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Video_View.class.getName(), open.getComponent().getClassName());
        assertEquals(saved("clip.mp4").getPath(), open.getStringExtra("path"));
        // A video without an HD link offers SD alone.
        fetch(activity, VIDEO.replace("1001", "1003"));
        assertEquals("clip.mp4", text(ShadowDialog.getLatestDialog(), R.id.txt_sdtitle));
        // With no HD link the HD button is GONE, leaving SD alone.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_hddownload).getVisibility());
    }

    @Test
    public void videoLinkSavesTheHdChoiceAndSharesIt() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        FacebookFragment fragment = fetch(activity, VIDEO.replace("https://m.", "https://mbasic."));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hddownload).performClick();
        downloaded(fragment, "clip_hd.mp4");
        // 24136 bytes is the HD file, and the missing SD file shows only the chosen quality was
        // saved.
        assertEquals(24136, saved("clip_hd.mp4").length());
        assertFalse(saved("clip.mp4").exists());
        activity.findViewById(R.id.shareimg).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Shared as a content URI from the app's provider, with spaces in the folder name encoded
        // as %20.
        assertEquals("content://video.downloader.freevideodownloader.provider/saved/Story%20Saver%20For%20Instagram/Facebook_Saver/clip_hd.mp4",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("clip_hd.mp4", fragment.fileNameText.getText().toString());
    }

    /**
     * A link already on the clipboard is filled in and fetched when the screen opens.
     */
    @Test
    public void aCopiedLinkIsFetchedOnResumeOnlyOnce() throws Exception {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", VIDEO));
        Activity_Main_Facebook activity = openFromHome();
        FacebookFragment fragment = page(activity);
        waitFor(() -> fragment.progressAnimation.getVisibility() == View.GONE);
        assertEquals(VIDEO, fragment.urlEditText.getText().toString());
        Dialog choices = ShadowDialog.getLatestDialog();
        assertEquals("clip.mp4", text(choices, R.id.txt_sdtitle));
        choices.findViewById(R.id.btn_close).performClick();
        fragment.onPause();
        fragment.onResume();
        TestSupport.runLooperFor(1500);
        // Comparing references: after close, pause and resume, no new dialog appeared, so the
        // clipboard link was not fetched twice.
        assertTrue(choices == ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSharedFbWatchLinkOpensTheScreenAndIsFetched() throws Exception {
        StartChainTest.grantStorage();
        // A plain-text share of an fb.watch link; the main screen forwards it to the Facebook
        // activity, which fetches it without a tap.
        Main_New_Activity main = MainScreenTest.main(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://fb.watch/fbw1001/"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity_Main_Facebook activity = Robolectric.buildActivity(Activity_Main_Facebook.class, intent).setup().get();
        TestSupport.runLooperFor(500);
        FacebookFragment fragment = page(activity);
        waitFor(() -> fragment.progressAnimation.getVisibility() == View.GONE);
        assertEquals("https://fb.watch/fbw1001/", fragment.urlEditText.getText().toString());
        assertEquals("clip_hd.mp4", text(ShadowDialog.getLatestDialog(), R.id.txt_hdtitle));
    }

    @Test
    public void photoLinkSavesTheLastOgImage() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        // A photo link downloads straight away without a choices dialog.
        FacebookFragment fragment = fetch(activity, PHOTO);
        downloaded(fragment, "photo.jpg");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media/photo.jpg")), Files.readAllBytes(saved("photo.jpg").toPath()));
        assertEquals("photo.jpg", fragment.fileNameText.getText().toString());
        // The play icon stays GONE because the saved file is not a video.
        assertEquals(View.GONE, fragment.playImage.getVisibility());
    }

    @Test
    public void savedGridListsNewestFirstAndOpensThePager() throws Exception {
        AppUtils.createSaveFolders();
        // Files are copied with photo.jpg oldest, so newest-first order puts clip.mp4 at index 0.
        TestSupport.putOldestFirst("stubs/data/media", new File(AppUtils.fbSaveDir), "photo.jpg", "clip.mp4");
        Activity_Main_Facebook activity = openFromHome();
        activity.findViewById(R.id.download).performClick();
        // Moves to the saved grid without animation so the 500 ms run is enough for it to fill.
        activity.viewPager.setCurrentItem(1, false);
        TestSupport.runLooperFor(500);
        RecyclerView grid = activity.findViewById(R.id.rvfb);
        InstaDownloadAdapter adapter = (InstaDownloadAdapter) grid.getAdapter();
        assertEquals(saved("clip.mp4").getPath(), adapter.paths.get(0));
        assertEquals(saved("photo.jpg").getPath(), adapter.paths.get(1));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_nodata).getVisibility());
        // Tapping item 1 opens a pager dialog over all saved items, positioned on that item: count
        // 2, current 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.runLooperFor(300);
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void privatePageWithoutLoginOpensTheLoginSheet() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        fetch(activity, PRIVATE);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_loginFacebook).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_logininsta).getVisibility());
        // Nothing is saved when the page needs a login.
        assertFalse(new File(AppUtils.fbSaveDir).list().length > 0);
    }

    @Test
    public void withoutNetworkTheNoInternetDialogRetries() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept to restore later; a null active network makes the app see
        // no connection.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fetch(activity, PHOTO);
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        // Waits for the Lottie animation to load, so the dialog shows its animation.
        waitFor(() -> ((com.airbnb.lottie.LottieAnimationView) noInternet.findViewById(R.id.lottie)).getComposition() != null); // not a blank box
        noInternet.findViewById(R.id.tryagain).performClick();
        // A retry while still offline leaves the dialog up.
        assertTrue(noInternet.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Once online, the retry resumes the PHOTO fetch, saves the file and dismisses the dialog.
        noInternet.findViewById(R.id.tryagain).performClick();
        downloaded(page(activity), "photo.jpg");
        assertFalse(noInternet.isShowing());
        assertTrue(saved("photo.jpg").exists());
    }

    @Test
    public void blankOrOtherLinksShowTheMessage() throws Exception {
        Activity_Main_Facebook activity = openFromHome();
        Context context = RuntimeEnvironment.getApplication();
        // Each case pairs a link with its expected message: blank gives enter_url, while another
        // host or plain http gives enter_valid_url.
        String[][] cases = {{"", context.getString(R.string.enter_url)},
                {"https://www.example.com/standin.page/videos/1001/", context.getString(R.string.enter_valid_url)},
                {"http://www.facebook.com/standin.page/videos/1001/", context.getString(R.string.enter_valid_url)}};
        for (String[] c : cases) {
            fetch(activity, c[0]);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals("URL problem occur", text(alert, R.id.title));
            assertEquals(c[1], text(alert, R.id.text1));
            // OK dismisses the alert, so the next case's alert is the latest dialog.
            alert.findViewById(R.id.ok_btn).performClick();
        }
        // None of the rejected links saved anything.
        assertEquals(0, new File(AppUtils.fbSaveDir).list().length);
    }
}
