/*
 * Routes the home screen to the Instagram, Facebook and WhatsApp tools and to other features. It
 * gates the first three behind storage permissions and shows interstitial ads based on a tap
 * count. On API 23 and up, tile taps and links shared into the activity go through
 * requestStoragePermission with a code (101 Instagram, 102 WhatsApp, 104 Facebook). The screen
 * opens at once when access is already held, otherwise from onRequestPermissionsResult after the
 * prompt. sharedText carries a shared link into the next Instagram or Facebook launch, and ad
 * decisions use counters shared through AppUtils and MyApplicationClass.
 */
package app.gartaro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Set;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.activity.Activity_Instagram_Main;
import video.downloader.freevideodownloader.activity.Activity_Main_Facebook;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Index 0 (write) drives the rationale check in onRequestPermissionsResult, and both entries
     * must be granted before any of the three tool screens opens.
     */
    public final String[] appPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public SharedPreferences sharedPreferences;
    /**
     * Released in onDestroy when it has been set.
     */
    public NativeAd adBanner;
    /**
     * sharedText is the link handed to the next Instagram or Facebook screen; it starts empty and
     * is reset to empty after each launch. extraKey holds the last extra key read.
     */
    public String sharedText = "", extraKey = "";
    public String userName = "";
    public String pendingUrl;

    /**
     * Decides whether to show the interstitial held by Main_New_Activity. When AppUtils.autoSave
     * is set, the ad shows regardless of taps and autoSave is cleared. Otherwise it shows once
     * adClickCount reaches MyApplicationClass.getAdCount(), and the count is reset to 0. For
     * example, if getAdCount() returned 3 and two taps were already counted, a third counted tap
     * shows the ad. Failures, such as requireActivity on a detached fragment, are printed and
     * dropped.
     */
    public void showInterstitialAd() {
        if (AppUtils.showAds) {
            if (AppUtils.autoSave) {
                try {
                    InterstitialAd interstitialAd = Main_New_Activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(requireActivity());
                        AppUtils.autoSave = false;

                        // In this branch the flag is raised only when an ad was actually shown.
                        MyApplicationClass.appOpenManager.interstitialShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (AppUtils.adClickCount >= MyApplicationClass.getAdCount()) {
                try {
                    InterstitialAd interstitialAd = Main_New_Activity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(requireActivity());
                        AppUtils.adClickCount = 0;
                    }
                    // Here the flag is raised whenever the threshold is reached, but adClickCount
                    // resets only after a show. With no ad loaded, each later tap past the
                    // threshold tries again.
                    MyApplicationClass.appOpenManager.interstitialShown = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // With ads off, the call only re-enables them, so the next eligible call can show one.
            AppUtils.showAds = true;
        }
    }

    /**
     * Inflates the home layout and creates the save folders before any screen can write to them.
     * It then routes each launch extra through handleSharedUrl, wires the tiles and posts the
     * native ad load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment, container, false);
        view.findViewById(R.id.cv_ad).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        sharedPreferences = requireActivity().getSharedPreferences("rate", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        RelativeLayout rlFragment = view.findViewById(R.id.rr_fragment);

        AppUtils.createSaveFolders();

        // Every extra is passed to handleSharedUrl. sharedText keeps only the value of
        // android.intent.extra.TEXT; other keys leave it as it is. A non-string value comes back
        // as null, and the exception that causes is caught in handleSharedUrl.
        if (requireActivity().getIntent().getExtras() != null) {
            Set<String> extras = requireActivity().getIntent().getExtras().keySet();
            for (String s : extras) {
                extraKey = s;
                String string = requireActivity().getIntent()
                        .getExtras()
                        .getString(extraKey);
                sharedText = extraKey.equals("android.intent.extra.TEXT") ? requireActivity().getIntent().getExtras().getString(extraKey) : sharedText;
                handleSharedUrl(string);
            }
        }

        // These three tiles share this fragment's onClick, which counts the tap and runs the
        // permission flow; the other tiles get their own listeners.
        view.findViewById(R.id.rvInsta).setOnClickListener(this);
        view.findViewById(R.id.rvWhatsApp).setOnClickListener(this);
        view.findViewById(R.id.rvFB).setOnClickListener(this);

        // Posting with a 10 ms delay runs the native ad loader on the main thread after
        // onCreateView has returned the view.
        new Handler().postDelayed(new NativeAdLoader(this, view), 10L);

        view.findViewById(R.id.dp_download).setSelected(true);
        view.findViewById(R.id.hashtag).setOnClickListener(new HashtagClickListener(this));
        view.findViewById(R.id.ll_game).setOnClickListener(new CustomTabOpenListener(this));
        view.findViewById(R.id.caption).setOnClickListener(new CaptionsOpenListener(this));
        view.findViewById(R.id.dp_generator).setOnClickListener(new CreatorOpenListener(this));
        view.findViewById(R.id.twitter_download).setOnClickListener(new TwitterOpenListener(this));
        view.findViewById(R.id.dp_download).setOnClickListener(new SearchProfilesOpenListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adBanner != null) {
            this.adBanner.destroy();
        }
    }

    /**
     * Starts the Facebook screen with sharedText as the CopyIntent extra, then clears sharedText
     * so a shared link is handed over only once. The interstitial check runs only for a plain
     * launch with no shared link; a launch carrying a shared facebook.com link skips it.
     */
    public void openFacebook() {
        if (sharedText.equals("")) {
            Intent intent = new Intent(requireActivity(), Activity_Main_Facebook.class);
            intent.putExtra("CopyIntent", sharedText);
            startActivity(intent);
            sharedText = "";
            showInterstitialAd();
        } else {
            Intent intent = new Intent(requireActivity(), Activity_Main_Facebook.class);
            intent.putExtra("CopyIntent", sharedText);
            startActivity(intent);
            sharedText = "";
        }
    }

    /**
     * Same flow as openFacebook, for the Instagram screen.
     */
    public void openInstagram() {
        if (sharedText.equals("")) {
            Intent intent = new Intent(requireActivity(), Activity_Instagram_Main.class);
            intent.putExtra("CopyIntent", sharedText);
            startActivity(intent);
            sharedText = "";
            showInterstitialAd();
        } else {
            Intent intent = new Intent(requireActivity(), Activity_Instagram_Main.class);
            intent.putExtra("CopyIntent", sharedText);
            startActivity(intent);
            sharedText = "";
        }
    }

    /**
     * Picks the screen by substring: instagram.com maps to code 101, facebook.com or fb.watch to
     * 104, and any other text is ignored. Instagram is checked first, so a string containing both
     * hosts opens Instagram. Below API 23 the screen opens directly, because runtime permissions
     * do not exist there.
     */
    public final void handleSharedUrl(String sharedUrl) {
        try {
            if (sharedUrl.contains("instagram.com")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission(101);
                } else {
                    openInstagram();
                }
            } else if (sharedUrl.contains("facebook.com") || sharedUrl.contains("fb.watch")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission(104);
                } else {
                    openFacebook();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the Instagram and Facebook paths, this always runs the interstitial check after
     * launching.
     */
    public void openWhatsApp() {
        startActivity(new Intent(requireActivity(), Activity_Whatsapp.class));
        showInterstitialAd();
    }

    /**
     * Request storage permission
     *
     * @param requestCode the permission request; it also selects the screen opened when the permissions are already granted
     */
    public final void requestStoragePermission(int requestCode) {
        String[] permissionsArrays;
        ArrayList<String> permissionsList;

        permissionsArrays = appPermissions;
        permissionsList = new ArrayList();
        // Only permissions not yet granted are collected, so the system prompt asks for just
        // those.
        for (String permission : permissionsArrays)
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), permission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(permission);


        // If any permission is missing, the system prompt runs under requestCode
        // and the screen opens later from onRequestPermissionsResult. Codes are 101 Instagram, 102
        // WhatsApp and 104 Facebook; any other code opens nothing.
        if (!permissionsList.isEmpty()) {
            String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
            requestPermissions(permissions, requestCode);
        } else {
            if (requestCode == 101) {
                openInstagram();
            } else if (requestCode == 102) {
                openWhatsApp();
            } else if (requestCode == 104) {
                openFacebook();
            }
        }

    }

    /**
     * Below API 23 permissions are granted at install time, so every check passes there.
     */
    public final boolean hasPermission(String perm) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(requireActivity(), perm) == PackageManager.PERMISSION_GRANTED);
    }

    // When the permission was denied for good, the app's settings page is opened instead
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intent intent;
        // Each case re-checks both permissions itself instead of reading grantResults, and uses
        // the same codes that requestStoragePermission was given.
        switch (requestCode) {
            case 101:
                if (hasPermission(appPermissions[0]) && hasPermission(appPermissions[1])) {
                    openInstagram();
                    return;
                }

                // After an ordinary denial this rationale check is true, so nothing happens and
                // the tile can simply be tapped again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(
                        appPermissions[0])) {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI points the app details screen at this app.
                    intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                    // NEW_TASK starts settings in its own task. NO_HISTORY and
                    // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list once
                    // the user leaves.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, requestCode);
                }
                break;
            // Same handling as 101, opening the WhatsApp screen on success.
            case 102:
                if (hasPermission(appPermissions[0]) && hasPermission(appPermissions[1])) {
                    openWhatsApp();
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(
                        appPermissions[0])) {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, requestCode);
                }
                break;

            // Same handling again, opening the Facebook screen on success.
            case 104:
                if (hasPermission(appPermissions[0]) && hasPermission(appPermissions[1])) {
                    openFacebook();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !shouldShowRequestPermissionRationale(
                        appPermissions[0])) {
                    intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivityForResult(intent, requestCode);
                }
                break;
        }
    }

    /**
     * Every tap on the three tiles counts toward the ad threshold before routing, even if
     * permission is later refused.
     */
    @Override
    public void onClick(View view) {
        AppUtils.adClickCount++;
        switch (view.getId()) {
            case R.id.rvInsta:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission(101);
                } else {
                    openInstagram();
                }
                break;
            case R.id.rvFB:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission(104);
                } else {
                    openFacebook();
                }

                break;
            case R.id.rvWhatsApp:
                // Raised before the permission check, so WhatsappSavedFragment reloads its files
                // the next time its onResume runs.
                WhatsappStatusFragment.refreshOnResume = true;
                WhatsappSavedFragment.shouldRefresh = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestStoragePermission(102);
                } else {
                    openWhatsApp();
                }
                break;
        }
    }
}
