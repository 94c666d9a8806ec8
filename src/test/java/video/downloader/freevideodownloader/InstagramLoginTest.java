/*
 * Covers Instagram login and logout, the tray of followed users with stories, downloading,
 * opening, sharing and deleting a story, and the effect of a session on a private post. The login
 * helper chains the steps: it opens the Instagram screen, taps login, takes the intent started for
 * a result, builds the login activity from a parceled copy of it, signs in or backs out, and hands
 * the login screen's result code back to the Instagram screen before waiting for stories. loaded,
 * tray, stories and story are small lookups and waits that the tests reuse. Each test starts from
 * TestSupport.freshProcess and ends by clearing server failures and the cached PrefsManager.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.gartaro.ClipboardCheckRunnable;
import app.gartaro.InstaFragment;
import app.media.AppUtils;
import app.media.PrefsManager;
import standin.InstagramLogin;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.dp_download.activities.ActivityLoginInstagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 login and logout, J16 stories: the Instagram screen's login button onwards, against the stand-in Instagram. */
@RunWith(RobolectricTestRunner.class)
public class InstagramLoginTest {
    /**
     * A post that only downloads with a session: logged out it raises the login sheet, logged in
     * it saves ig_private_note.jpg.
     */
    static final String PRIVATE = "https://www.instagram.com/p/CquietNote04/";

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
        // The cached singleton is dropped so the next test's getInstance does not get back this
        // test's instance and its preferences.
        PrefsManager.instance = null;
    }

    /** Taps login, signs {@code username} in on the login screen and hands its result back to the Instagram screen. */
    static Activity_Instagram_Main login(String username) throws Exception {
        Activity_Instagram_Main activity = InstagramTest.open();
        activity.findViewById(R.id.tvLogin).performClick();
        // Robolectric does not start the requested screen, so the test takes the intent that the
        // login tap asked for and builds that activity itself.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityLoginInstagram.class.getName(), request.getComponent().getClassName());
        // setup drives the login activity through its start-up steps to the resumed state, the
        // same as a real launch would.
        ActivityLoginInstagram login = Robolectric.buildActivity(ActivityLoginInstagram.class, TestSupport.parceled(request)).setup().get();
        // A null username means backing out without signing in; the login screen must finish
        // either way.
        if (username != null) InstagramLogin.signIn(login, username);
        else login.onBackPressed();
        assertTrue(login.isFinishing());
        // Delivers the login screen's result code with no data to the Instagram screen, as if the
        // login screen had just returned.
        shadowOf(activity).receiveResult(request, shadowOf(login).getResultCode(), null);
        loaded(activity);
        return activity;
    }

    /** Runs until the page's story loading bar is gone. */
    static void loaded(Activity_Instagram_Main activity) throws Exception {
        // Up to 50 polls of 100 ms each; if the bar is never shown the loop exits at once, and the
        // extra 300 ms lets work that was posted as the bar hid finish.
        for (int i = 0; i < 50 && InstagramTest.page(activity).loadingBar.getVisibility() == View.VISIBLE; i++) TestSupport.runLooperFor(100);
        TestSupport.runLooperFor(300);
    }

    static RecyclerView tray(Activity activity) {
        return activity.findViewById(R.id.RVUserList);
    }

    /** Taps the tray entry at {@code position} and runs until that user's stories are shown. */
    static RecyclerView stories(Activity_Instagram_Main activity, int position) throws Exception {
        // The tapped entry's stories load behind the same loading bar, so loaded is reused to wait
        // for them.
        tray(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        loaded(activity);
        return activity.findViewById(R.id.RVStories);
    }

    static View story(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void loginStoresTheSessionAndShowsTheTrayOfFollowedUsersWithStories() throws Exception {
        // Signing in as river.stone must store user id 4100000001, flip the switch and hide the
        // login prompt.
        Activity_Instagram_Main activity = login("river.stone");
        assertTrue(PrefsManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false));
        assertEquals("4100000001", PrefsManager.getInstance(activity).prefs.getString("user_id", ""));
        assertTrue(((Switch) activity.findViewById(R.id.SwitchLogin)).isChecked());
        assertEquals("Stories", ((TextView) activity.findViewById(R.id.tvViewStories)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.lllogin).getVisibility());
        RecyclerView tray = tray(activity);
        assertEquals(2, tray.getAdapter().getItemCount());
        assertEquals("Stone Bakery", ((TextView) tray.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.real_name)).getText().toString());
        assertEquals("Mila Moon", ((TextView) tray.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.real_name)).getText().toString());
    }

    @Test
    public void aStoryIsDownloadedOpenedSharedAndDeleted() throws Exception {
        Activity_Instagram_Main activity = login("river.stone");
        // Position 1 is the second tray entry, Mila Moon; her two stories are a photo (no play
        // icon) and a video (play icon shown).
        RecyclerView grid = stories(activity, 1);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, story(grid, 0).findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, story(grid, 1).findViewById(R.id.iv_play).getVisibility());
        story(grid, 0).performClick();
        // Before any download, tapping the photo opens the viewer on the server's media address
        // rather than on a local file.
        Intent stream = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_View_Image.class.getName(), stream.getComponent().getClassName());
        assertEquals(DownloadsTest.MEDIA + "ig_story_mila_1.jpg", stream.getStringExtra("path"));
        // The expected name is built from the numbers story_3003_4100000003 with a .png suffix,
        // and its bytes are compared with the served ig_story_mila_1.jpg.
        File photo = new File(AppUtils.instaSaveDir, "story_3003_4100000003.png");
        story(grid, 0).findViewById(R.id.tv_download).performClick();
        assertEquals("Download Complete", DownloadsTest.toast());
        assertArrayEquals(TestSupport.served("ig_story_mila_1.jpg"), Files.readAllBytes(photo.toPath()));
        assertEquals(View.VISIBLE, story(grid, 0).findViewById(R.id.ll_download_show).getVisibility());
        assertEquals(View.GONE, story(grid, 0).findViewById(R.id.tv_download).getVisibility());
        // After the download the same tap opens the saved file; both sides go through File.getPath
        // so the leading slash in the expected child name is normalised away before comparing.
        story(grid, 0).performClick();
        assertEquals(new File(AppUtils.instaSaveDir, "/story_3003_4100000003.png").getPath(),
                new File(shadowOf(activity).getNextStartedActivity().getStringExtra("path")).getPath());
        story(grid, 0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .endsWith("/story_3003_4100000003.png"));
        // Delete asks for confirmation first; WhatsappTest.yes accepts the dialog.
        story(grid, 0).findViewById(R.id.delete).performClick();
        WhatsappTest.yes();
        assertFalse(photo.exists());
        // 200 ms lets the item redraw so its download button is visible again after the delete.
        TestSupport.runLooperFor(200);
        assertEquals(View.VISIBLE, story(grid, 0).findViewById(R.id.tv_download).getVisibility());
        // Resetting makes the next toast check see only the video download's message, not the
        // earlier photo's.
        ShadowToast.reset();
        story(grid, 1).findViewById(R.id.tv_download).performClick();
        assertEquals("Download Complete", DownloadsTest.toast());
        // The video story, 3004, is saved as .mp4 under the same owner number.
        assertArrayEquals(TestSupport.served("ig_story_mila_2.mp4"), Files.readAllBytes(new File(AppUtils.instaSaveDir, "story_3004_4100000003.mp4").toPath()));
    }

    @Test
    public void privatePostDownloadsLoggedInAndAsksForLoginLoggedOut() throws Exception {
        Activity_Instagram_Main loggedOut = InstagramTest.open();
        // Logged out, the private link opens the login bottom sheet and nothing is written.
        InstaFragment page = InstagramTest.download(loggedOut, PRIVATE);
        assertTrue(page.loginBottomSheet.isShowing());
        assertFalse(InstagramTest.saved("ig_private_note.jpg").exists());
        Activity_Instagram_Main activity = login("river.stone");
        InstagramTest.download(activity, PRIVATE);
        assertArrayEquals(TestSupport.served("ig_private_note.jpg"), Files.readAllBytes(InstagramTest.saved("ig_private_note.jpg").toPath()));
        // The view with id hashtag shows the private post's caption once the logged-in download
        // has finished.
        assertEquals("Only for followers", ((TextView) activity.findViewById(R.id.hashtag)).getText().toString());
        InstaFragment loggedIn = InstagramTest.download(activity, InstagramTest.REEL);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", InstagramTest.REEL));
        // The reel was just saved, so running the clipboard check by hand with that reel on the
        // clipboard tests the already-saved case; the photo download that follows must still save.
        new ClipboardCheckRunnable(loggedIn).run(); // as on resume: the copied reel is already saved
        InstagramTest.settle(loggedIn);
        InstagramTest.download(activity, InstagramTest.PHOTO);
        assertTrue(InstagramTest.saved("ig_post_sunrise.jpg").exists());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndHidesTheTray() throws Exception {
        Activity_Instagram_Main activity = login("river.stone");
        activity.findViewById(R.id.RLLoginInstagram).performClick();
        // Cancelling first shows that the session survives a declined logout.
        DownloadsTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(PrefsManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false));
        activity.findViewById(R.id.RLLoginInstagram).performClick();
        DownloadsTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(PrefsManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false));
        // The default "x" tells the cases apart: an empty string comes back only if logout wrote
        // "" into session_id; a removed key would return "x".
        assertEquals("", PrefsManager.getInstance(activity).prefs.getString("session_id", "x"));
        assertFalse(((Switch) activity.findViewById(R.id.SwitchLogin)).isChecked());
        assertEquals(View.GONE, tray(activity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lllogin).getVisibility());
        // Once logged out, the same row starts login again instead of asking to log out.
        activity.findViewById(R.id.RLLoginInstagram).performClick();
        assertEquals(ActivityLoginInstagram.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void backFromLoginOrARefusedTrayLeavesTheScreenLoggedOut() throws Exception {
        // Backing out of login must leave nothing stored and the login prompt visible.
        Activity_Instagram_Main activity = login(null);
        assertFalse(PrefsManager.getInstance(activity).prefs.getBoolean("IsInstaLogin", false));
        assertFalse(((Switch) activity.findViewById(R.id.SwitchLogin)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lllogin).getVisibility());
        // Writes a logged-in state by hand with a session the server refuses, and commits it
        // synchronously so the next screen reads it.
        PrefsManager.getInstance(activity).prefs.edit().putBoolean("IsInstaLogin", true)
                .putString("user_id", "4100000001").putString("session_id", "4100000001%3Aexpired").commit();
        Activity_Instagram_Main again = InstagramTest.open();
        loaded(again);
        assertEquals(View.GONE, InstagramTest.page(again).loadingBar.getVisibility());
        // Either no adapter or an empty one passes, because a refused tray load may leave the tray
        // unset.
        assertTrue(tray(again).getAdapter() == null || tray(again).getAdapter().getItemCount() == 0);
    }
}
