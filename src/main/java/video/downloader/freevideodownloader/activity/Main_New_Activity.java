/*
 * Runs the app's main screen: a two-page pager (home and downloads) kept in step with a bottom
 * bar, plus an interstitial ad and in-app update checks. onCreate builds the pager, wires the tab,
 * share and settings listeners, then starts the ad load, whose result lands in a static field.
 * onResume creates a fresh AppUpdateManager, registers an install-state listener and queries
 * update info, and onStop unregisters that listener. On the first page, back leads to the exit
 * screen, sometimes after a two-second loading dialog; on the other page it returns to the first.
 * isPaused is false after onCreate and onResume and true after onPause, onStop and onDestroy.
 */
package video.downloader.freevideodownloader.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.ibrahimsn.lib.SmoothBottomBar;

import app.media.AppUtils;
import app.listeners.InstallStateListener;
import app.listeners.InAppUpdateListener;
import app.listeners.ShareAppClickListener;
import app.listeners.CompleteUpdateClickListener;
import app.listeners.ExitRunnable;
import app.listeners.BottomBarPageChangeListener;
import app.listeners.SettingsClickListener;
import app.listeners.InterstitialAdCallback;
import app.listeners.MainTabSelectListener;
import app.gartaro.HomeFragment;
import app.gartaro.AlbumFragment;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;

public class Main_New_Activity extends AppCompatActivity {
    /**
     * Static, so other classes can read it. It is null until a load succeeds and is set back to
     * null when a load fails, so readers must check for null.
     */
    public static InterstitialAd interstitialAd;
    public SmoothBottomBar bottomBar;
    /**
     * Lifecycle flag kept for the listeners that receive this activity; this class only writes it.
     */
    public boolean isPaused;

    /**
     * Created only in the ad path of onBackPressed, so it stays null until then.
     */
    public Dialog loadingDialog;
    public ViewPager viewPager;
    public AppUpdateManager appUpdateManager;
    /**
     * Kept so that the exact instance registered in onResume can be unregistered later.
     */
    public InstallStateListener installStateListener;

    /**
     * Load callback for loadInterstitialAd. Its outcome is published through the static
     * interstitialAd field, not returned.
     */
    public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        /**
         * Captures the enclosing activity at construction, so the callback can still reach it
         * after the load finishes.
         */
        public final Main_New_Activity activity = Main_New_Activity.this;

        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            Main_New_Activity.interstitialAd = loadedAd;
            // The full-screen callback is given this load callback, which gives it a path back to
            // the activity through the activity field.
            Main_New_Activity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Main_New_Activity.interstitialAd = null;
            // A failed load also clears the app-open manager's isShowingAd flag, so that manager
            // is not left thinking an ad is on screen.
            MyApplicationClass.appOpenManager.isShowingAd = Boolean.valueOf(false);
        }
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the "Admob_interstitial_Id" preference and falls back to the
        // string resource when that key is absent.
        InterstitialAd.load(this, MyApplicationClass.prefs.getString("Admob_interstitial_Id", MyApplicationClass.appContext.getString(R.string.admob_interstitial_ad)), adRequest, new InterstitialLoadCallback());
    }

    /**
     * Shows a snackbar whose action, labelled "Install" and tinted white, goes to
     * CompleteUpdateClickListener.
     */
    public final void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rr_main), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        CompleteUpdateClickListener installListener = new CompleteUpdateClickListener(this);
        int color = getResources().getColor(R.color.white);

        snackbar.setAction("Install", installListener);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled. Results for other codes go no further than super.
        if (requestCode == 123) {
            Context context;
            String message;
            // Cancel and OK each pick a message for the single toast after the chain. Any other
            // result code toasts a failure and queries update info again with a new
            // InAppUpdateListener, returning early.
            if (resultCode == RESULT_CANCELED) {
                context = getApplicationContext();
                message = "Update canceled!";
            } else if (resultCode == RESULT_OK) {
                context = getApplicationContext();
                message = "Update running in the background please wait!";
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new InAppUpdateListener(this));
                return;
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent;
        // On page 0 the exit screen opens directly unless the "Admob_ad_back" preference is true,
        // AppUtils.showAds is true and a network is connected. In that case a loading dialog shows
        // and ExitRunnable runs 2000 ms later.
        if (this.viewPager.getCurrentItem() == 0) {
            if (MyApplicationClass.prefs.getBoolean("Admob_ad_back", false)) {
                if (AppUtils.showAds) {
                    // getActiveNetworkInfo returns null when no network is active, which the null
                    // check treats as offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        this.loadingDialog = new Dialog(this);
                        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        this.loadingDialog.setContentView(R.layout.exit_dailog);
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        // Copies the window's current attributes first, so only width, height and
                        // gravity change.
                        layoutParams.copyFrom(this.loadingDialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        this.loadingDialog.getWindow().setAttributes(layoutParams);
                        // Not cancelable, so back cannot dismiss the dialog during the two-second
                        // wait before ExitRunnable.
                        this.loadingDialog.setCancelable(false);
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.loadingDialog.findViewById(R.id.animationView);
                        lottieAnimationView.setAnimation("loading.json");
                        lottieAnimationView.playAnimation();
                        this.loadingDialog.show();
                        // The Handler is bound to the looper of the thread running onBackPressed,
                        // which is the main thread, so ExitRunnable runs there.
                        new Handler().postDelayed(new ExitRunnable(this), 2000L);
                        return;
                    }
                    intent = new Intent(this, Activity_Exit.class);
                } else {
                    // When ads are suppressed, this back press skips the ad and turns ads back on,
                    // so the next back press on page 0 can take the ad path.
                    AppUtils.showAds = true;
                    intent = new Intent(this, Activity_Exit.class);
                }
            } else {
                intent = new Intent(this, Activity_Exit.class);
            }
            startActivity(intent);
            return;
        }
        // Back on any page but the first returns to page 0 and moves the bottom bar to match,
        // instead of leaving.
        this.viewPager.setCurrentItem(0);
        this.bottomBar.setItemActiveIndex(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Lets the window draw the status bar background in the statusbarmain color, with
        // light-status-bar icons so they show dark.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbarmain));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.main_new_activity);
        // i becomes the offscreen page limit. It starts at 1, the smallest value used here.
        int i = 1;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.one_signal));
        this.isPaused = false;
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.bottomBar = (SmoothBottomBar) findViewById(R.id.bottomBar);
        // Each fragment is added together with its title, keeping both lists in the same order.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        HomeFragment homeFragment = new HomeFragment();
        pagerAdapter.fragments.add(homeFragment);
        pagerAdapter.titles.add("Home");

        AlbumFragment albumFragment = new AlbumFragment();
        pagerAdapter.fragments.add(albumFragment);
        pagerAdapter.titles.add("Downloads");

        this.viewPager.setAdapter(pagerAdapter);
        // The limit is count minus one, so every page stays alive. With these 2 pages, 2 > 1 gives
        // i = 1; with 3 pages it would give 2.
        if (pagerAdapter.getCount() > i) {
            i = pagerAdapter.getCount() - 1;
        }
        this.viewPager.setOffscreenPageLimit(i);
        // The tab listener drives the pager and the page listener drives the bar, keeping both in
        // step whichever one the user touches.
        this.bottomBar.setOnItemSelectedListener(new MainTabSelectListener(this));
        this.viewPager.addOnPageChangeListener(new BottomBarPageChangeListener(this));

        findViewById(R.id.shareapp).setOnClickListener(new ShareAppClickListener(this));
        findViewById(R.id.howtouse).setOnClickListener(new SettingsClickListener(this));

        loadInterstitialAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isPaused = false;
        Context applicationContext = getApplicationContext();
        // A new manager is created on every resume. The old one's listener is removed before the
        // field is replaced.
        AppUpdateManager manager = AppUpdateManagerFactory.create(applicationContext);
        // A resume without onStop (a dialog covered the screen) drops the listener it replaces.
        if (this.appUpdateManager != null) this.appUpdateManager.unregisterListener(this.installStateListener);
        this.appUpdateManager = manager;
        // A new listener is created each time and stored, so onStop and the next onResume can
        // unregister this same instance.
        this.installStateListener = new InstallStateListener(this);
        manager.registerListener(this.installStateListener);
        // Update availability is checked on every resume, not only at creation.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new InAppUpdateListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isPaused = true;
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            // Pairs with the registration in onResume. Without it the listener would keep the
            // stopped activity reachable.
            manager.unregisterListener(this.installStateListener);
        }
        try {
            // Requests garbage collection after the activity stops. Any exception is only printed.
            System.gc();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isPaused = true;
    }

    /**
     * Fragments and titles are parallel lists. Add to both in the same order, or getPageTitle and
     * getItem fall out of step or throw.
     */
    public static class HomePagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentManager fragmentManager) {
            // Mode 1 is FragmentPagerAdapter's resume-only-current-fragment behavior, given as a
            // raw int, which is why the lint warning is suppressed.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            // The count comes from fragments alone, so a titles list of a different length goes
            // unnoticed until getPageTitle is called.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

}
