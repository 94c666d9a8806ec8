/*
 * Drives the Facebook screen's login flow end to end under Robolectric. A click on the login
 * button starts MainLoginScreen for a result, FacebookLogin signs a user in through its WebView,
 * and the result is handed back so the fragment turns its switch on and loads the stories tray
 * from StandInServer. Helpers either seed an earlier session straight into cookies and
 * preferences, or sign in and log out through the UI, so one activity can go through several
 * sessions. Tests share the app's preferences, CookieManager and the server, and reach the screen
 * through FacebookTest.openFromHome.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import app.facebook.FacebookFragment;
import standin.FacebookLogin;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;
import video.downloader.freevideodownloader.fbnewmodule.MainLoginScreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 login and logout, J20 stories tray: the Facebook screen's login switch onwards, against the stand-in session. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    /**
     * Default user id: it goes into both cookies, the "c_user" preference and the "stories" + id
     * key checked after a stale session.
     */
    static final String USER = "100001";

    @BeforeClass
    public static void server() {
        // Started once before any test in the class; every sign-in, tray load and private-page
        // fetch here talks to it.
        StandInServer.start();
    }

    static SharedPreferences session() {
        // The preferences file named after the package, opened in private mode (0), where the
        // assertions read the "login" and "c_user" keys.
        return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
    }

    /** A session kept from an earlier login, its xs cookie as given. */
    static void loggedInBefore(String xs) {
        // The session is written to three places: CookieManager, the default preferences and
        // "FbCOOKIES_Id" in the "ps" file. That last key holds the joined form, for example
        // c_user=100001; xs=41%3Aexpired. The two cookies are set one call each below.
        String cookies = "c_user=" + USER + "; xs=" + xs;
        CookieManager.getInstance().setCookie("https://www.facebook.com", "c_user=" + USER);
        CookieManager.getInstance().setCookie("https://www.facebook.com", "xs=" + xs);
        // commit writes synchronously, so the values are present before the activity is built and
        // reads them.
        session().edit().putString("login", "true").putString("c_user", USER).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0).edit().putString("FbCOOKIES_Id", cookies).commit();
    }

    static String[] names(FacebookFragment fragment) {
        // Keeps adapter order, so callers can compare the whole tray as one comma-joined string.
        return fragment.storyAdapter.items.stream().map(s -> s.userName).toArray(String[]::new);
    }

    /** Login switch → login screen → userId signs in → back on the Facebook screen with the result. */
    static void signIn(Activity_Main_Facebook activity, String userId) throws Exception {
        activity.findViewById(R.id.btn_loginFB).performClick();
        // Robolectric records the startActivityForResult call instead of launching it; the
        // recorded intent builds the login screen and is passed back with the result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        MainLoginScreen login = Robolectric.buildActivity(MainLoginScreen.class, request.intent).setup().get();
        FacebookLogin.signIn(login.webView, userId);
        // Returns once the login screen calls finish after the WebView login; past 15 s waitFor
        // fails the test.
        FacebookTest.waitFor(login::isFinishing);
        // Forwards the login screen's own result code, so a cancelled login reaches the fragment
        // as one; the data intent is null.
        shadowOf(activity).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
    }

    static void logOut(Activity_Main_Facebook activity) {
        // While a session exists, the same button asks for confirmation in an AlertDialog instead
        // of opening the login screen.
        activity.findViewById(R.id.btn_loginFB).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoresTheCookieAndLoadsTheTray() throws Exception {
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        FacebookFragment fragment = FacebookTest.page(activity);
        assertFalse(fragment.loginSwitch.isChecked());
        activity.findViewById(R.id.btn_loginFB).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainLoginScreen.class.getName(), request.intent.getComponent().getClassName());
        MainLoginScreen login = Robolectric.buildActivity(MainLoginScreen.class, request.intent).setup().get();
        FacebookLogin.signIn(login.webView, USER);
        FacebookTest.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // These are checked before receiveResult, because the login screen writes the session
        // itself, not the fragment.
        assertEquals("true", session().getString("login", null));
        assertEquals(USER, session().getString("c_user", null));
        assertTrue(MyApplicationClass.getFbCookies().contains("c_user=" + USER));

        // Only delivering RESULT_OK flips the switch and shows the tray row. The tray then loads
        // asynchronously, which is why the next lines wait for four items.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(fragment.loginSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.storyll).getVisibility());
        FacebookTest.waitFor(() -> fragment.storyAdapter.items.size() == 4);
        assertEquals("Alice Example,Bob Example,Carol Longername Example,Dave Example", String.join(",", names(fragment)));
        // The session manager must hold the same four stories as the adapter, with image URLs kept
        // as served.
        assertEquals(4, fragment.sessionManager.getStories().size());
        assertEquals("https://www.instagram.com/media/photo.jpg", fragment.sessionManager.getStories().get(3).imageUrl);

        // A private video now shows its choices, fetched with the stored cookie.
        FacebookTest.fetch(activity, FacebookTest.PRIVATE);
        assertEquals("clip.mp4", FacebookTest.text(ShadowDialog.getLatestDialog(), R.id.txt_sdtitle));
    }

    @Test
    public void backOnTheLoginScreenKeepsTheRowHidden() throws Exception {
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        activity.findViewById(R.id.btn_loginFB).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        MainLoginScreen login = Robolectric.buildActivity(MainLoginScreen.class, request.intent).setup().get();
        login.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(FacebookTest.page(activity).loginSwitch.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.storyll).getVisibility());
        // The default "null" shows the key was never written, unlike the "false" that logout
        // stores.
        assertEquals("null", session().getString("login", "null"));
    }

    @Test
    public void aStaleSessionLoadsNoStories() throws Exception {
        // With this xs value the tray stays empty, while "41%3Astandin100001" in later tests loads
        // four stories.
        loggedInBefore("41%3Aexpired");
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        FacebookFragment fragment = FacebookTest.page(activity);
        // A fixed 2 s run rather than waitFor, because the claim is that nothing arrives.
        TestSupport.runLooperFor(2000);
        assertEquals(0, fragment.storyAdapter.items.size());
        assertNull(session().getString("stories" + USER, null));
    }

    @Test
    public void logoutClearsTheSessionAndHidesTheRow() throws Exception {
        loggedInBefore("41%3Astandin100001");
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        FacebookFragment fragment = FacebookTest.page(activity);
        assertTrue(fragment.loginSwitch.isChecked());
        FacebookTest.waitFor(() -> fragment.storyAdapter.items.size() == 4);
        logOut(activity);
        assertFalse(fragment.loginSwitch.isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.storyll).getVisibility());
        assertEquals("false", session().getString("login", null));
        // Logout leaves an empty cookie string rather than null, and CookieManager holds nothing
        // for the site.
        assertEquals("", MyApplicationClass.getFbCookies());
        assertNull(CookieManager.getInstance().getCookie("https://www.facebook.com"));
        // Logged out, a private video asks for login again.
        FacebookTest.fetch(activity, FacebookTest.PRIVATE);
        // Without cookies the private link falls back to the login bottom sheet instead of the
        // quality choices.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
    }

    /**
     * Each new sign-in on the same activity must replace the tray, not add to it or reuse a cached
     * one: 100002 gives two names, and USER again gives the first four.
     */
    @Test
    public void eachSignInOnOneScreenShowsItsOwnFullTray() throws Exception {
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        FacebookFragment fragment = FacebookTest.page(activity);
        signIn(activity, USER);
        FacebookTest.waitFor(() -> fragment.storyAdapter.items.size() == 4);
        logOut(activity);
        signIn(activity, "100002");
        // Waits on the exact names, so an item left from the first user keeps the condition false
        // until the timeout.
        FacebookTest.waitFor(() -> String.join(",", names(fragment)).equals("Erin Example,Frank Example"));
        logOut(activity);
        signIn(activity, USER);
        FacebookTest.waitFor(() -> fragment.storyAdapter.items.size() == 4);
        assertEquals("Alice Example,Bob Example,Carol Longername Example,Dave Example", String.join(",", names(fragment)));
    }

    @Test
    public void aTrayOwnersStoriesListAndATapSavesOne() throws Exception {
        loggedInBefore("41%3Astandin100001");
        Activity_Main_Facebook activity = FacebookTest.openFromHome();
        FacebookFragment fragment = FacebookTest.page(activity);
        FacebookTest.waitFor(() -> fragment.storyAdapter.items.size() == 4);
        // Tapping the first owner's picture shows the loading bar while that owner's stories are
        // fetched into userStoriesList.
        ProfilePicturesTest.row(fragment.storyList, 0).findViewById(R.id.dp).performClick();
        assertEquals(View.VISIBLE, fragment.loadingBar.getVisibility());
        FacebookTest.waitFor(() -> fragment.userStoriesList.getAdapter() != null);
        assertEquals(View.GONE, fragment.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, fragment.userStoriesList.getVisibility());
        // The first tray owner has two stories.
        assertEquals(2, fragment.userStoriesList.getAdapter().getItemCount());
        // The tray loading again (as after a sign-in) leaves the grid with the owner's stories.
        fragment.onActivityResult(100, Activity.RESULT_OK, null);
        TestSupport.runLooperFor(1500);
        ProfilePicturesTest.row(fragment.userStoriesList, 1).performClick();
        FacebookTest.downloaded(fragment, "clip.mp4");
        // The saved bytes must equal what the server served for clip.mp4.
        assertArrayEquals(TestSupport.served("clip.mp4"), Files.readAllBytes(FacebookTest.saved("clip.mp4").toPath()));
    }
}
