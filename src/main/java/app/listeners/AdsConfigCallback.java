/*
 * Applies the remote ad configuration fetched by Retrofit during the splash screen, choosing which
 * ad unit IDs MyApplicationClass uses and what string AppUtils.lastState holds. A successful
 * response with status and data first saves publisher_id, the click counter and the back-press
 * flag to shared preferences, then branches on that saved publisher value: 1 takes IDs from the
 * server's admob block, anything else clears them. Failed calls, non-200 codes and a missing or
 * false-status body fall back to the IDs in string resources and set lastState to "true".
 */
package app.listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_SplashScreen;
import video.downloader.freevideodownloader.admodels.AdsModel;

public class AdsConfigCallback implements Callback<AdsModel> {

    public final Activity_SplashScreen splashScreen;

    @Override
    public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {

        // Only 200 counts as success; any other code, even another 2xx, takes the resource
        // fallback in default.
        switch (response.code()) {
            case 200:

                // isStatus is the server's own success flag, so a 200 whose status is false is
                // handled like a failure.
                if (response.body()!=null&&response.body().isStatus()){

                    if (response.body().getData()!=null) {

                        int adsInt = response.body().getData().getPublisher_id();
                        // Because this value was just committed, the read of adsInt below returns
                        // publisher_id, and its default of 3 is never used on this path.
                        MyApplicationClass.prefsEditor.putInt("adsInt",adsInt).commit();

                        int clickCounter = response.body().getData().getUser_click_counter();
                        MyApplicationClass.prefsEditor.putInt("Admob_ad_count", clickCounter).commit();
                        boolean isback_press = response.body().getData().isBack_press_ads();
                        MyApplicationClass.prefsEditor.putBoolean("Admob_ad_back", isback_press).commit();
                        // Example: publisher_id 2 fails the == 1 test, so all three IDs become
                        // empty strings and lastState becomes "false"; publisher_id 1 with a null
                        // publishers block ends the same way.
                        if (response.body().getData().getPublishers()!=null&&MyApplicationClass.prefs.getInt("adsInt", 3)==1){

                            if (response.body().getData().getPublishers().getAdmob() != null) {
                                if (response.body().getData().getPublishers().getAdmob().getQureka()!=null){
                                    // If the qureka block is absent, lastState keeps its previous
                                    // value; this is the one branch that may leave it unset.
                                    AppUtils.lastState = response.body().getData().getPublishers().getAdmob().getQureka().getAdmob_qureka_id();
                                }

                                // Each ID falls back on its own, so a missing interstitial block
                                // uses the resource value while native and open can still come
                                // from the server.
                                MyApplicationClass.setInterstitialId(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id() : splashScreen.getResources().getString(R.string.admob_interstitial_ad));
                                MyApplicationClass.setNativeAdId(response.body().getData().getPublishers().getAdmob().getAdmob_native() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id() : splashScreen.getResources().getString(R.string.native_ad));
                                MyApplicationClass.setOpenAdId(response.body().getData().getPublishers().getAdmob().getAdmob_open() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id() : splashScreen.getResources().getString(R.string.open_app_ad_id));

                            } else {
                                // With no admob block, all three IDs come from resources even
                                // though publisher 1 was chosen.
                                MyApplicationClass.setOpenAdId(splashScreen.getResources().getString(R.string.open_app_ad_id));
                                MyApplicationClass.setNativeAdId(splashScreen.getResources().getString(R.string.native_ad));
                                MyApplicationClass.setInterstitialId(splashScreen.getResources().getString(R.string.admob_interstitial_ad));

                                AppUtils.lastState = "true";
                            }
                        }else {
                            MyApplicationClass.setOpenAdId("");
                            MyApplicationClass.setNativeAdId("");
                            MyApplicationClass.setInterstitialId("");

                            AppUtils.lastState = "false";
                        }

                    } else {
                        // Status true but no data writes nothing to preferences, so previously
                        // saved values stay.
                        MyApplicationClass.setOpenAdId(splashScreen.getResources().getString(R.string.open_app_ad_id));
                        MyApplicationClass.setNativeAdId(splashScreen.getResources().getString(R.string.native_ad));
                        MyApplicationClass.setInterstitialId(splashScreen.getResources().getString(R.string.admob_interstitial_ad));

                        AppUtils.lastState = "true";
                    }

                } else {
                    MyApplicationClass.setOpenAdId(splashScreen.getResources().getString(R.string.open_app_ad_id));
                    MyApplicationClass.setNativeAdId(splashScreen.getResources().getString(R.string.native_ad));
                    MyApplicationClass.setInterstitialId(splashScreen.getResources().getString(R.string.admob_interstitial_ad));

                    AppUtils.lastState = "true";
                }
                break;
            default:
                MyApplicationClass.setOpenAdId(splashScreen.getResources().getString(R.string.open_app_ad_id));
                MyApplicationClass.setNativeAdId(splashScreen.getResources().getString(R.string.native_ad));
                MyApplicationClass.setInterstitialId(splashScreen.getResources().getString(R.string.admob_interstitial_ad));

                AppUtils.lastState = "true";
                break;
        }
    }

    @Override
    public void onFailure(Call<AdsModel> call, Throwable t) {
        // A network or parsing failure gets the same resource fallback as a non-200 response.
        MyApplicationClass.setOpenAdId(splashScreen.getResources().getString(R.string.open_app_ad_id));
        MyApplicationClass.setNativeAdId(splashScreen.getResources().getString(R.string.native_ad));
        MyApplicationClass.setInterstitialId(splashScreen.getResources().getString(R.string.admob_interstitial_ad));

        AppUtils.lastState = "true";
    }

    public AdsConfigCallback(Activity_SplashScreen activity_splashScreen){
        this.splashScreen = activity_splashScreen;
    }
}
