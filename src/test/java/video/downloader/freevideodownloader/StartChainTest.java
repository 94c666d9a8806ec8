/*
 * Tests the start of the app: the splash screen, which fetches the ad config into the "ps"
 * preferences and sets AppUtils.lastState, then picks the main screen or the permission screen
 * depending on whether storage is held; also the permission screen's grant and denial paths.
 * runSplash() builds the splash, waits out its timer and returns the intent it started. Some tests
 * redirect StandInServer to another data folder or make a host fail, and reset() undoes both after
 * each test. grantStorage() and runSplash() are also used by the other test classes.
 */
package video.downloader.freevideodownloader;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import app.listeners.SplashAdCallback;
import app.listeners.SplashAdLoadCallback;
import app.media.AppUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Permission;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start (splash, ad config) and J2 permission gate. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void reset() {
        // The data folder and failing hosts are set on the shared server, so they are cleared
        // after each test to keep a changed config from reaching other tests.
        StandInServer.setDataDir(null);
        StandInServer.clearFailures();
    }

    static void grantStorage() {
        // Grants both permissions on the shadow application, so the app's permission checks report
        // them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the splash for its 5 s and returns the screen it started. */
    static Intent runSplash() throws InterruptedException {
        Activity_SplashScreen splash = Robolectric.buildActivity(Activity_SplashScreen.class).setup().get();
        // 5500 ms is more than the splash's 5 s timer, so it has finished and started its next
        // screen by the time of the check.
        TestSupport.runLooperFor(5500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    static SharedPreferences ps() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0);
    }

    @Test
    public void launchWithStorageReachesMainWithServedConfig() throws Exception {
        grantStorage();
        assertEquals(Main_New_Activity.class.getName(), runSplash().getComponent().getClassName());
        // These values come from the served config, which shows it was fetched and stored.
        assertEquals("ca-app-pub-3940256099942544/8691691433", ps().getString("Admob_interstitial_Id", null));
        assertEquals("ca-app-pub-3940256099942544/1044960115", ps().getString("Admob_native_Id", null));
        assertEquals("ca-app-pub-3940256099942544/9257395921", ps().getString("Admob_open_Id", null));
        assertEquals(3, ps().getInt("Admob_ad_count", 0));
        assertTrue(ps().getBoolean("Admob_ad_back", false));
        assertEquals("true", AppUtils.lastState);
    }

    @Test
    public void appOpenAdThatFailsToShowStillLeavesTheSplash() throws Exception {
        grantStorage();
        Activity_SplashScreen splash = Robolectric.buildActivity(Activity_SplashScreen.class).setup().get();
        // After 4000 ms the splash has not yet shown its app-open ad, so the ad can be replaced
        // before it is shown.
        TestSupport.runLooperFor(4000);
        SplashAdCallback callback = new SplashAdCallback(new SplashAdLoadCallback(splash));
        splash.appOpenAd = new AppOpenAd() { // as the ads SDK answers an ad it cannot show
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            }

            public void show(android.app.Activity activity) {
                // show() reports failure straight through the callback chain built on this splash,
                // so the failure path is what has to finish the splash.
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "not shown", "standin"));
            }
        };
        TestSupport.runLooperFor(1500);
        assertTrue(splash.isFinishing());
        assertEquals(Main_New_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithoutStorageReachesPermissionScreen() throws Exception {
        // With no permission granted, the splash routes to the permission screen instead of the
        // main screen.
        assertEquals(Activity_Permission.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void otherPublisherBlanksAdIdsSoNoAdLoads() throws Exception {
        Path dir = Files.createTempDirectory("standin");
        Files.createDirectories(dir.resolve("ads"));
        // Copies the served ad config with publisher_id changed from 1 to 2 into a temporary
        // folder, which the server then serves.
        Files.writeString(dir.resolve("ads/61.json"), Files.readString(Path.of("stubs/data/ads/61.json")).replace("\"publisher_id\": 1", "\"publisher_id\": 2"));
        StandInServer.setDataDir(dir);
        grantStorage();
        Intent next = runSplash();
        // Under another publisher every ad ID is stored as blank and lastState is "false". The
        // main screen then loads no interstitial, leaves the ad slot empty and keeps the
        // placeholder visible.
        assertEquals("", ps().getString("Admob_interstitial_Id", null));
        assertEquals("", ps().getString("Admob_native_Id", null));
        assertEquals("", ps().getString("Admob_open_Id", null));
        assertEquals("false", AppUtils.lastState);
        Main_New_Activity main = MainScreenTest.main(TestSupport.parceled(next));
        assertNull(Main_New_Activity.interstitialAd);
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.adlty)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView3).getVisibility());
    }

    @Test
    public void configServerFailureKeepsBundledAdIds() throws Exception {
        // With the config host failing, the IDs fall back to the app's string resources, and
        // lastState still ends up "true".
        StandInServer.failHost("config-server.example");
        runSplash();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.open_app_ad_id), ps().getString("Admob_open_Id", null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.native_ad), ps().getString("Admob_native_Id", null));
        assertEquals("true", AppUtils.lastState);
    }

    @Test
    public void allowingStorageOpensMain() {
        Activity_Permission activity = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        activity.findViewById(R.id.btn_check).performClick();
        // The button requests the permissions under code 120, which the result below must match.
        assertEquals(120, shadowOf(activity).getLastRequestedPermission().requestCode);
        grantStorage();
        // With the grant recorded and both results 0 (granted), the screen starts the main screen
        // and finishes itself.
        activity.onRequestPermissionsResult(120, Activity_Permission.PERMISSIONS, new int[]{0, 0});
        assertEquals(Main_New_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permanentDenialOffersAppSettings() {
        Activity_Permission activity = Robolectric.buildActivity(Activity_Permission.class).setup().get();
        // Both results are -1 (PERMISSION_DENIED). The dialog's positive button then opens this
        // app's details page in system settings, addressed by a package: URI.
        activity.onRequestPermissionsResult(120, Activity_Permission.PERMISSIONS, new int[]{-1, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:video.downloader.freevideodownloader", settings.getDataString());
    }
}
