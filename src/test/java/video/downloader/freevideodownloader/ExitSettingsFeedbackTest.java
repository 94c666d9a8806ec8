/*
 * Covers the main screen's back path, in-app update, and the exit, settings, feedback and web view
 * screens under Robolectric. Most tests start at MainScreenTest.main, tap a control and call next,
 * which pops the queued intent, checks its class and builds that activity; settings() and
 * feedback() walk Main → Settings → Feedback the same way. The ad-back preference written by ps
 * decides whether back on the main screen goes straight to the exit screen or through a loader and
 * interstitial. reset() restores AppUtils.showAds and clears StandInServer failures after each
 * test. Feedback is sent over HTTPS to StandInServer, whose received list is read before and after
 * a send to tell new entries apart.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.media.AppUtils;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Acitivity_Webview;
import video.downloader.freevideodownloader.activity.Activity_Exit;
import video.downloader.freevideodownloader.activity.Activity_Feedback;
import video.downloader.freevideodownloader.activity.Activity_Setting;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 back, exit and in-app update; J5 exit screen; J6 settings; J7 feedback; J31 web view. */
@RunWith(RobolectricTestRunner.class)
public class ExitSettingsFeedbackTest {
    /**
     * The store page of the app's own package, which a high rating on the exit screen or in the
     * rate dialog is expected to open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=video.downloader.freevideodownloader";

    /** The Play update service is absent here: the app's factory call hands out app-update's own fake. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdateFactory {
        /**
         * Set before the main screen is built; create hands out this same instance, so the test
         * can drive the update flow that the app started.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void reset() {
        StandInServer.clearFailures();
        // A test may switch showAds off, or the app does so after an interstitial, so it is
        // restored for the tests that follow.
        AppUtils.showAds = true;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the launch queued by the given screen, checks its class and builds that activity
        // through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity_Setting settings() throws InterruptedException {
        Main_New_Activity main = MainScreenTest.main(null);
        // The settings screen opens from the control with id howtouse.
        main.findViewById(R.id.howtouse).performClick();
        return next(main, Activity_Setting.class);
    }

    static Activity_Feedback feedback() throws InterruptedException {
        Activity_Setting settings = settings();
        settings.findViewById(R.id.feedback).performClick();
        return next(settings, Activity_Feedback.class);
    }

    static void ps(boolean adBack) {
        // commit writes synchronously, so the main screen built right after reads the new value.
        MyApplicationClass.prefs.edit().putBoolean("Admob_ad_back", adBack).commit();
    }

    @Test
    public void backOnHomeWithoutAdPathOpensExit() throws Exception {
        ps(false);
        Main_New_Activity main = MainScreenTest.main(null);
        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), MainScreenTest.started(main));
        // With the preference off, back opens the exit screen directly and no loader is created.
        assertNull(main.loadingDialog);
        ps(true);
        AppUtils.showAds = false;
        // With the preference on but showAds false, back also skips the loader; showAds is
        // expected to be true again afterwards.
        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), MainScreenTest.started(main));
        assertNull(main.loadingDialog);
        assertTrue(AppUtils.showAds);
    }

    @Test
    public void backOnHomeWithAdPathShowsLoaderThenExitAndInterstitial() throws Exception {
        ps(true);
        Main_New_Activity main = MainScreenTest.main(null);
        // With the preference on, the main screen is expected to load an interstitial as it
        // starts.
        assertNotNull(Main_New_Activity.interstitialAd);
        main.onBackPressed();
        assertTrue(main.loadingDialog.isShowing());
        // Nothing is launched while the loader is showing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Running the looper 2100 ms covers the loader's delay before the exit screen starts.
        TestSupport.runLooperFor(2100);
        assertEquals(Activity_Exit.class.getName(), MainScreenTest.started(main));
        assertFalse(main.loadingDialog.isShowing());
        assertFalse(AppUtils.showAds); // the interstitial was shown and closed
        assertNotNull(Main_New_Activity.interstitialAd); // and a new one loaded
    }

    @Test
    public void exitRatingAboveThreeOpensStoreAndBelowOpensFeedback() throws Exception {
        ps(false);
        Main_New_Activity main = MainScreenTest.main(null);
        main.onBackPressed();
        Activity_Exit exit = next(main, Activity_Exit.class);
        RatingBar stars = exit.findViewById(R.id.ratestar);
        // Two stars open feedback and leave check_rate unset, so the exit screen keeps asking for
        // a rating.
        stars.setRating(2);
        assertEquals(Activity_Feedback.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertFalse(exit.getSharedPreferences("rate", 0).getBoolean("check_rate", false));
        // Five stars open the store page and set check_rate in the rate preferences.
        stars.setRating(5);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue(exit.getSharedPreferences("rate", 0).getBoolean("check_rate", false));
        main.onBackPressed();
        // Once check_rate is set, the next exit screen hides its rating row.
        assertEquals(View.GONE, next(main, Activity_Exit.class).findViewById(R.id.ll_rate).getVisibility());
    }

    @Test
    public void exitClosesAndNotNowGoesBack() throws Exception {
        ps(false);
        Main_New_Activity main = MainScreenTest.main(null);
        main.onBackPressed();
        Activity_Exit exit = next(main, Activity_Exit.class);
        // Reads the back icon's colour from its GradientDrawable and compares it with the
        // background ColorDrawable; different values keep the icon visible against the screen.
        int control = ((GradientDrawable) ((ImageView) exit.findViewById(R.id.back)).getDrawable()).getColor().getDefaultColor();
        assertNotEquals(((ColorDrawable) exit.findViewById(R.id.ll_main).getBackground()).getColor(), control);
        exit.findViewById(R.id.notnow).performClick();
        assertTrue(exit.isFinishing());
        main.onBackPressed();
        exit = next(main, Activity_Exit.class);
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
        // The exit button also sets an application-wide exit flag, while notnow only finishes.
        assertTrue(MyApplicationClass.instance.exitRequested);
    }

    @Test
    @Config(shadows = FakeUpdateFactory.class)
    public void inAppUpdateSnackbarInstallCompletesTheUpdate() throws Exception {
        FakeUpdateFactory.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Offers version code 2 as an available update.
        FakeUpdateFactory.fake.setUpdateAvailable(2);
        Main_New_Activity main = MainScreenTest.main(null);
        FakeAppUpdateManager fake = FakeUpdateFactory.fake;
        // The app requests the flexible flow when the main screen starts, so the confirmation
        // dialog is already up.
        assertTrue(fake.isConfirmationDialogVisible()); // flexible flow asked for
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // The download-complete state reaches the app through its listener; running the looper
        // lets it show the snackbar.
        TestSupport.runLooperFor(300);
        View snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", ((TextView) snackbar).getText().toString());
        TextView install = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        install.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
        // Request code 123 with resultCode 0 (RESULT_CANCELED), -1 (RESULT_OK) and 1, the in-app
        // update failure code, each maps to its own toast.
        main.onActivityResult(123, 0, null);
        assertEquals("Update canceled!", ShadowToast.getTextOfLatestToast());
        main.onActivityResult(123, -1, null);
        assertEquals("Update running in the background please wait!", ShadowToast.getTextOfLatestToast());
        main.onActivityResult(123, 1, null);
        assertEquals("Update Failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowsVersionAndClearsTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        // Writes 2048 bytes into a cache subfolder, which the settings screen shows as 2048 / 1024
        // = "2 kB".
        Files.write(cached.toPath(), new byte[2048]);
        Activity_Setting settings = settings();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        TextView size = settings.findViewById(R.id.cache);
        assertEquals("2 kB", size.getText().toString());
        // Clearing deletes nested cache files as well and recomputes the size label.
        settings.findViewById(R.id.cache_clear).performClick();
        assertFalse(cached.exists());
        assertEquals("0 Bytes", size.getText().toString());
        assertEquals("Cache Cleared...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howToUsePagesForwardAndBackThenCloses() throws Exception {
        Activity_Setting settings = settings();
        settings.findViewById(R.id.how_to_use).performClick();
        TestSupport.runLooperFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.viewpager);
        View next = dialog.findViewById(R.id.next), previous = dialog.findViewById(R.id.prevoious);
        assertEquals(View.GONE, previous.getVisibility());
        // Four clicks move from page 0 to page 4, the last page. There next is hidden and previous
        // shown, while on page 0 previous is hidden.
        for (int i = 1; i <= 4; i++) next.performClick();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        previous.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        // The close button sits inside a pager page, so it is looked up through the pager.
        pager.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogLowOpensFeedbackHighOpensStoreOnce() throws Exception {
        Activity_Setting settings = settings();
        settings.findViewById(R.id.rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2);
        // Two stars and submit dismiss the dialog and open feedback.
        dialog.findViewById(R.id.txtsubmit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Activity_Feedback.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rateus).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        dialog.findViewById(R.id.txtsubmit).performClick();
        // Five stars and submit open the store page.
        assertEquals(STORE, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rateus).performClick();
        // After a high rating, tapping rate again only shows a toast; the latest dialog is still
        // the dismissed one, so no new dialog was opened.
        assertEquals("Already Give Rate", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsPrivacyShareAndBack() throws Exception {
        Activity_Setting settings = settings();
        settings.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy address opens as a plain ACTION_VIEW on that address.
        assertEquals("https://developer.example/home", privacy.getDataString());
        settings.findViewById(R.id.shareapp).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    static void send(Activity_Feedback screen, String message, String email) throws InterruptedException {
        screen.messageInput.setText(message);
        screen.emailInput.setText(email);
        screen.findViewById(R.id.submit).performClick();
        // Waits even when the input is refused on the spot; isSending then stays false and the
        // loop returns at once.
        awaitAnswer(screen);
    }

    /** Runs the looper until the feedback answer has come (the first HTTPS call of a run is slow). */
    static void awaitAnswer(Activity_Feedback screen) throws InterruptedException {
        // Runs up to 50 times 100 ms, about 5 s, and stops early once isSending is false; running
        // out of time fails nothing here, so callers assert the outcome themselves.
        for (int i = 0; i < 50 && screen.isSending; i++) TestSupport.runLooperFor(100);
    }

    @Test
    public void feedbackReachesTheServerAndClearsTheFields() throws Exception {
        Activity_Feedback screen = feedback();
        // Taken before the send: the new entry lands at this index, and the toast numbers it
        // before + 1.
        int before = StandInServer.feedbackReceived().size();
        screen.messageInput.setText("Great app");
        screen.emailInput.setText("user@example.com");
        screen.findViewById(R.id.submit).performClick();
        // The progress layout appears right after the click, before any answer has come.
        assertEquals(View.VISIBLE, screen.progressLayout.getVisibility());
        awaitAnswer(screen);
        Map<String, String> got = StandInServer.feedbackReceived().get(before);
        assertEquals("Great app", got.get("message"));
        assertEquals("user@example.com", got.get("email"));
        assertEquals("video.downloader.freevideodownloader", got.get("package_name"));
        assertEquals("", screen.messageInput.getText().toString());
        assertEquals("", screen.emailInput.getText().toString());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("Thank you! Feedback #" + (before + 1) + " received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyMessageOrEmailIsRefusedAndNothingSent() throws Exception {
        Activity_Feedback screen = feedback();
        int before = StandInServer.feedbackReceived().size();
        // A message of spaces only is treated as empty and refused with an error on the field.
        send(screen, "  ", "user@example.com");
        assertEquals("Please fill", screen.messageInput.getError().toString());
        send(screen, "Hello", "");
        assertEquals("Please fill", screen.emailInput.getError().toString());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        // Neither refused input produced a request at the server.
        assertEquals(before, StandInServer.feedbackReceived().size());
    }

    @Test
    public void refusedOrFailedSendKeepsFieldsAndAllowsAnother() throws Exception {
        Activity_Feedback screen = feedback();
        int before = StandInServer.feedbackReceived().size();
        // With the host failing, the send ends with isSending false and the progress hidden, while
        // the text stays for another try.
        StandInServer.failHost("content-api.example");
        send(screen, "Hello", "user@example.com");
        assertFalse(screen.isSending);
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("Hello", screen.messageInput.getText().toString());
        StandInServer.clearFailures();
        // Setting versionName to null makes the app send no app_version; the server's refusal text
        // is then shown as the toast.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = null;
        send(screen, "Hello", "user@example.com"); // app_version is missing: the server refuses
        assertFalse(screen.isSending);
        assertEquals("app_version is required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertEquals("Hello", screen.messageInput.getText().toString());
        // Neither the failed nor the refused attempt was recorded by the server.
        assertEquals(before, StandInServer.feedbackReceived().size());
    }

    @Test
    public void webViewOpensItsUrlWithTitleAndRefreshes() throws Exception {
        // The screen reads the address from the URL extra and its heading from the Title extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Acitivity_Webview.class)
                .putExtra("URL", "https://developer.example/home").putExtra("Title", "Privacy");
        Acitivity_Webview web = Robolectric.buildActivity(Acitivity_Webview.class, intent).setup().get();
        TestSupport.runLooperFor(100);
        assertEquals("Privacy", ((TextView) web.findViewById(R.id.TVTitle)).getText().toString());
        assertEquals("https://developer.example/home", shadowOf(web.webView).getLastLoadedUrl());
        // The refresh spinner runs while the page loads; progress 100 reported through the chrome
        // client stops it.
        assertTrue(((SwipeRefreshLayout) web.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        assertFalse(web.swipeRefreshLayout.isRefreshing());
        web.findViewById(R.id.imBack).performClick();
        assertTrue(web.isFinishing());
    }
}
