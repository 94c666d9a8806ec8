/*
 * Tests the profile-picture flow end to end: the search screen opened from its home tile, the
 * results list, the low-quality preview, the HD viewer that writes a file into dpFolder, the
 * history list and the list of downloaded pictures, plus the login prompts. The helpers chain
 * together: search() opens the search screen, results() submits a query and waits, row() lays out
 * a list and returns a row, next() gives the parceled intent of the next start, and open() checks
 * that intent's target and builds it. freshProcess() clears the PrefsManager and DatabaseApp
 * singletons, so the session and history start empty for each test. signIn() must run before a
 * search that is meant to skip the login dialog.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.media.PrefsManager;
import standin.InstagramLogin;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;
import video.downloader.freevideodownloader.dp_download.activities.Activity_DownloadProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_HistoryProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LoadingProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_LowQualityProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_SearchProfiles;
import video.downloader.freevideodownloader.dp_download.activities.Activity_ShowImage;
import video.downloader.freevideodownloader.dp_download.database.DatabaseApp;
import video.downloader.freevideodownloader.dp_download.models.Model_InstaUser_Profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 search → preview → history → HD picture → download, login paths; J28 history and downloaded pictures. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePicturesTest {
    /**
     * Absolute path of the folder the HD screen downloads into; it is set again before every test.
     */
    File dpFolder;

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void freshProcess() {
        // These singletons are static, so a session or history saved by an earlier test would
        // otherwise survive; clearing them makes each test start like a new process.
        PrefsManager.instance = null;
        DatabaseApp.instance = null;
        // Storage is granted up front, so downloads and folder listing run without a prompt.
        StartChainTest.grantStorage();
        dpFolder = new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram/Dp Downloader"); // the device storage
    }

    /** The intent as the next screen gets it on a device (its extras through a Parcel). */
    static Intent next(Activity activity) {
        return TestSupport.parceled(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Asserting the target first makes a wrong navigation fail with a clear class-name mismatch
     * instead of building some other screen. The 1500 ms looper run gives network replies time to
     * arrive.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.runLooperFor(1500);
        return activity;
    }

    /** The DP download screen from its home tile. */
    static Activity_SearchProfiles search() throws InterruptedException {
        Main_New_Activity main = MainScreenTest.main(null);
        // The click starts the search screen, and next(main) gives its intent after a Parcel round
        // trip.
        main.findViewById(R.id.dp_download).performClick();
        return open(Activity_SearchProfiles.class, next(main));
    }

    /** Signs river.stone in on a login screen, as the real page would. */
    static void signIn() {
        ActivityLoginInstagram login = Robolectric.buildActivity(ActivityLoginInstagram.class).setup().get();
        InstagramLogin.signIn(login, "river.stone");
    }

    static Activity_LoadingProfiles results(Activity_SearchProfiles search, String query) throws InterruptedException {
        ((EditText) search.findViewById(R.id.searchInput)).setText(query);
        // A non-blank query starts the results screen, which open() then builds.
        search.findViewById(R.id.searchButton).performClick();
        Activity_LoadingProfiles results = open(Activity_LoadingProfiles.class, next(search));
        // Polls in 100 ms steps, at most 100 times (10 s), until the loading animation hides or a
        // dialog is showing. The dialog case covers the login prompt, which appears while the
        // animation may still be visible. If time runs out the loop ends silently and the caller's
        // assertions fail.
        for (int i = 0; i < 100 && results.loadingAnimation.getVisibility() == View.VISIBLE && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) TestSupport.runLooperFor(100);
        return results;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout. Forcing an exact
        // 480×800 size makes the holders on screen exist. A position beyond that height has no
        // holder, and itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchPreviewSavesToHistoryThenHdPictureDownloads() throws Exception {
        // Signing in first gives a session, so the search shows results without the login dialog.
        signIn();
        Activity_LoadingProfiles results = results(search(), "STONE");
        // The query is upper case while both expected usernames are lower case, and the two
        // matches must come back in this order.
        assertEquals(Arrays.asList("river.stone", "stone_bakery"), Arrays.asList(results.profiles.get(0).getUsername(), results.profiles.get(1).getUsername()));
        assertEquals(View.GONE, results.findViewById(R.id.nodata).getVisibility());
        row(results.findViewById(R.id.profiles), 0).performClick();
        Activity_LowQualityProfiles preview = open(Activity_LowQualityProfiles.class, next(results));
        assertEquals("https://www.instagram.com/media/photo.jpg", preview.profile.getProfile_pic_url());
        assertEquals(View.GONE, preview.findViewById(R.id.loading).getVisibility());
        // Pressing HD finishes the preview and records the profile in the history database before
        // the HD screen is opened.
        preview.findViewById(R.id.showHd).performClick();
        assertTrue(preview.isFinishing());
        assertEquals("river.stone", DatabaseApp.getDatabase(preview).userDao().list().get(0).getUsername());
        Activity_ShowImage hd = open(Activity_ShowImage.class, next(preview));
        // The HD screen carries a different picture URL from the preview's, showing it fetched the
        // profile again instead of reusing the preview's data.
        assertEquals("https://www.instagram.com/media/dp_hd.jpg", hd.profile.getProfile_pic_url());
        hd.findViewById(R.id.download).performClick();
        // The download completes only after the click returns, so the loop polls for up to 50×100
        // ms until a file appears.
        for (int i = 0; i < 50 && (dpFolder.list() == null || dpFolder.list().length == 0); i++) TestSupport.runLooperFor(100);
        File[] saved = dpFolder.listFiles();
        assertEquals(1, saved.length);
        // The name must be the username, "_I_", a four-digit group, a capitalised three-letter
        // group, four two-digit groups and ".jpg"; the actual name is the failure message.
        assertTrue(saved[0].getName(), saved[0].getName().matches("river\\.stone_I_\\d{4}_[A-Z][a-z]{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.jpg"));
        // The saved bytes must equal the served file, so the whole body was written and not a
        // partial or placeholder image.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/media/dp_hd.jpg").toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void historyOpensTheHdPictureAndClearsAfterConfirm() throws Exception {
        signIn();
        Activity_LoadingProfiles results = results(search(), "mila");
        row(results.findViewById(R.id.profiles), 0).performClick();
        // Previewing one result and pressing HD once puts exactly one entry into history.
        open(Activity_LowQualityProfiles.class, next(results)).findViewById(R.id.showHd).performClick();
        Activity_SearchProfiles search = search();
        search.findViewById(R.id.history).performClick();
        Activity_HistoryProfiles history = open(Activity_HistoryProfiles.class, next(search));
        RecyclerView list = history.findViewById(R.id.profiles);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Model_InstaUser_Profile user = open(Activity_ShowImage.class, next(history)).profile;
        assertEquals("mila.travels", user.getUsername());
        // 4100000003 is larger than Integer.MAX_VALUE (2147483647), so the pk has to stay a long
        // through the history database and the JSON extra without being truncated.
        assertEquals(4100000003L, user.getPk());
        history.findViewById(R.id.clear).performClick();
        // Cancel leaves the list as it was; only the positive button empties both the adapter and
        // the database and shows the no-data view.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        history.findViewById(R.id.clear).performClick();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, DatabaseApp.getDatabase(history).userDao().list().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void downloadedPicturesListNewestFirstAndOpenInTheViewer() throws Exception {
        dpFolder.mkdirs();
        // By name, a_I_old.jpg would come first, so the expected newest-first order can only come
        // from the modification times set below (1,000,000 ms and 2,000,000 ms).
        File old = new File(dpFolder, "a_I_old.jpg"), fresh = new File(dpFolder, "b_I_new.jpg");
        Files.write(old.toPath(), new byte[]{1});
        // The newer file is a real JPEG so its thumbnail can decode; the older file is a single
        // byte.
        Files.copy(Paths.get("stubs/data/media/dp_hd.jpg"), fresh.toPath());
        old.setLastModified(1_000_000L);
        fresh.setLastModified(2_000_000L);
        Activity_SearchProfiles search = search();
        search.findViewById(R.id.downloads).performClick();
        Activity_DownloadProfiles downloads = open(Activity_DownloadProfiles.class, next(search));
        assertEquals(Arrays.asList(fresh.getAbsolutePath(), old.getAbsolutePath()), downloads.downloadedPaths);
        View newest = row(downloads.findViewById(R.id.files), 0);
        ImageView thumbnail = newest.findViewById(R.id.image);
        // Thumbnails load after binding, so the loop polls up to 30×100 ms for a decoded bitmap.
        for (int i = 0; i < 30 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) TestSupport.runLooperFor(100);
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable); // the picture itself, not the placeholder
        View share = newest.findViewById(R.id.shareID); // white art: labelled, on a dark backing
        assertEquals("Share", share.getContentDescription());
        // In ARGB, 0x99000000 is black at alpha 0x99, which is 153 out of 255.
        assertEquals(0x99000000, ((ColorDrawable) ((View) share.getParent()).getBackground()).getColor());
        share.performClick();
        // The shared stream is a provider URI with authority package name + ".provider", path
        // "saved" and then the file's path under Download, with spaces percent-encoded as %20.
        assertEquals("content://" + downloads.getPackageName() + ".provider/saved/Story%20Saver%20For%20Instagram/Dp%20Downloader/b_I_new.jpg",
                next(downloads).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // Tapping the second row's image opens the viewer with the full list of paths and the
        // tapped position, 1.
        row(downloads.findViewById(R.id.files), 1).findViewById(R.id.image).performClick();
        Intent viewer = next(downloads);
        assertEquals(Activity_View_Whatsapp_Images.class.getName(), viewer.getComponent().getClassName());
        assertEquals(downloads.downloadedPaths, viewer.getStringArrayListExtra("images"));
        assertEquals(1, viewer.getIntExtra("pos", -1));
    }

    @Test
    public void withoutASessionTheLoginDialogLeadsToLoginAndTheSearchGoesOn() throws Exception {
        Activity_SearchProfiles search = search();
        // No signIn() in this test, so there is no session: the search shows the login dialog and
        // returns no profiles.
        Activity_LoadingProfiles results = results(search, "river");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, results.profiles.size());
        click(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult forResult = shadowOf(results).getNextStartedActivityForResult();
        // Accepting starts the login screen for a result under request code 10, with the extra
        // LogIn set to true.
        assertEquals(10, forResult.requestCode);
        Intent loginIntent = TestSupport.parceled(forResult.intent);
        assertTrue(loginIntent.getBooleanExtra("LogIn", false));
        ActivityLoginInstagram login = open(ActivityLoginInstagram.class, loginIntent);
        InstagramLogin.signIn(login, "river.stone");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Delivering RESULT_OK to the results screen makes it run the search again, now with the
        // new session, so the first profile is found.
        shadowOf(results).receiveResult(loginIntent, Activity.RESULT_OK, null);
        TestSupport.runLooperFor(1500);
        assertEquals("river.stone", results.profiles.get(0).getUsername());

        // A stored session the search no longer accepts meets the login page: the dialog again; exit finishes.
        PrefsManager.getInstance(results).prefs.edit().putString("session_id", "4100000001%3Aexpired").apply();
        // The same search screen is reused, and the stale session makes the dialog appear again.
        Activity_LoadingProfiles stale = results(search, "river");
        assertEquals(0, stale.profiles.size());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(stale.isFinishing());
    }

    @Test
    public void hdPictureNobodyAnswersForAsksToLogInAndExitCloses() throws Exception {
        // A profile whose pk gets no answer; it reaches the HD screen as Gson JSON under the
        // "user" extra.
        Model_InstaUser_Profile gone = new Model_InstaUser_Profile();
        gone.setPk(4199999999L);
        gone.setUsername("gone.user");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_ShowImage.class).putExtra("user", new Gson().toJson(gone));
        Activity_ShowImage hd = open(Activity_ShowImage.class, intent);
        // Polls up to 5 s for the login dialog; until then the download button stays hidden.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) TestSupport.runLooperFor(100);
        assertEquals(View.GONE, hd.findViewById(R.id.download).getVisibility());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(hd.isFinishing());
    }

    @Test
    public void noMatchShowsNoDataAndABlankQueryStartsNothing() throws Exception {
        signIn();
        Activity_SearchProfiles search = search();
        // A query with no match ends with no profiles, the no-data view shown and the loading view
        // hidden.
        Activity_LoadingProfiles results = results(search, "nobody here");
        assertEquals(0, results.profiles.size());
        assertEquals(View.VISIBLE, results.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.loading).getVisibility());
        ((EditText) search.findViewById(R.id.searchInput)).setText("   ");
        search.findViewById(R.id.searchButton).performClick();
        // A query of spaces alone starts nothing, so the input is treated as blank after trimming.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
