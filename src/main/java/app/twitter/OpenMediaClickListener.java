/*
 * Opens the fragment's last downloaded file in the app's video viewer or image viewer, then may
 * show an interstitial ad. Each tap raises the shared adClickCount. When AppUtils.isLoading is set
 * and the count has reached the app's configured ad count, the main activity's interstitial is
 * shown and the counter is reset.
 */
package app.twitter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.Objects;

import app.media.AppUtils;
import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class OpenMediaClickListener implements View.OnClickListener {
    public final TwitterDownloadFragment fragment;

    public OpenMediaClickListener(TwitterDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TwitterDownloadFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        AppUtils.adClickCount++;
        // With an empty filePath the tap only raises the counter.
        if (!fragment.filePath.equals("")) {
            if (new File(fragment.filePath).exists()) {
                Intent intent;
                // The choice rests on the path containing .mp4 anywhere in it; any other path,
                // such as a .jpg, goes to the image viewer with check set to wp.
                if (fragment.filePath.contains(".mp4")) {
                    intent = new Intent(fragment.requireActivity(), Activity_Video_View.class);
                    intent.putExtra("path", fragment.filePath);
                } else {
                    intent = new Intent(fragment.requireActivity(), Activity_View_Image.class);
                    intent.putExtra("path", fragment.filePath);
                    intent.putExtra("check", "wp");
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                fragment.startActivity(intent);
                // While isLoading is false, the tap sets it to true and skips the ad check. With
                // it true and an ad count of 3, the tap that raises adClickCount to 3 shows the ad
                // and resets the counter to 0.
                if (AppUtils.isLoading) {
                    if (AppUtils.adClickCount >= MyApplicationClass.getAdCount()) {
                        try {
                            InterstitialAd interstitialAd = Main_New_Activity.interstitialAd;
                            // When no interstitial is loaded the counter is left as it is, so the
                            // next tap at or past the threshold tries again.
                            if (interstitialAd != null) {
                                interstitialAd.show(fragment.requireActivity());
                                // Records on the app-open manager that an interstitial was shown.
                                MyApplicationClass.appOpenManager.interstitialShown = Boolean.valueOf(true);
                                AppUtils.adClickCount = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppUtils.isLoading = true;
                }
            } else {
                // A path whose file no longer exists in storage gets a toast instead.
                Toast.makeText(fragment.requireActivity(), "File Deleted.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
