/*
 * Runs the launch screen, which sets up ads and remote ad configuration and then moves on after a
 * fixed delay. onCreate starts Mobile Ads, fetches ad settings through a Retrofit API whose
 * response goes to AdsConfigCallback, and starts loading an app-open ad whose result goes to
 * SplashAdLoadCallback. Whatever the network outcome, SplashLaunchRunnable runs 5 seconds later.
 * The static interstitialAd is shared state for a later screen.
 */
package video.downloader.freevideodownloader.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.listeners.AdsConfigCallback;
import app.listeners.IgnoreAdListener;
import app.listeners.SplashAdLoadCallback;
import app.listeners.SplashLaunchRunnable;
import app.listeners.SplashLayoutTask;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.admodels.APIInterFace;
import video.downloader.freevideodownloader.model.ModelAds;

public class Activity_SplashScreen extends AppCompatActivity {
    public final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public AppOpenAd appOpenAd = null;
    /**
     * The cross-promotion interstitial that Activity_Qureka_Interstitial_Ads shows, set before it starts.
     */
    public static ModelAds.Publishers.CrossPromotion.Interstitial interstitialAd;

    public final boolean hasPermission(String permission) {
        if ((Build.VERSION.SDK_INT > 22) && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Layout setup is passed to SplashLayoutTask through runOnUiThread; called from onCreate,
        // which already runs on the main thread, it executes at once.
        runOnUiThread(new SplashLayoutTask(this));
        // Mobile Ads SDK initialization
        IgnoreAdListener listener = IgnoreAdListener.INSTANCE;
        MobileAds.initialize(this, listener);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://config-server.example/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        // The config request is enqueued asynchronously, so onCreate goes on without waiting; the
        // response and any failure are handled only by AdsConfigCallback.
        builder.build().create(APIInterFace.class).getads(61).enqueue(new AdsConfigCallback(this));
        try {
            SplashAdLoadCallback loadCallback = new SplashAdLoadCallback(this);
            // The ad unit id comes from the stored "Admob_open_Id" preference when present and
            // otherwise from the bundled string resource. Any exception here is logged and does
            // not stop the launch timer below.
            String adUnitId = MyApplicationClass.prefs.getString("Admob_open_Id", MyApplicationClass.appContext.getString(R.string.open_app_ad_id));
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AppOpenAd.load(this, adUnitId, requestBuilder.build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The delay is counted from onCreate, so the runnable fires after 5000 ms whether or not
        // the config or the ad has arrived.
        new Handler().postDelayed(new SplashLaunchRunnable(this), 5000L);
    }

    @Override
    public void onStop() {
        getWindow().clearFlags(128);
        super.onStop();
    }

    /**
     * The body is empty, so back is ignored while the splash screen is showing.
     */
    @Override
    public void onBackPressed() {
    }
}
