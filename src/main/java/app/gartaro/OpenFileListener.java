/*
 * Opens the file at the Instagram fragment's previewPath in a viewer and may then show an
 * interstitial. A path containing ".mp4" goes to the video screen with the path as "path". Any
 * other path goes to the image screen with "path" plus "check" set to "wp". An empty path does
 * nothing, and a path whose file is gone shows a toast instead.
 */
package app.gartaro;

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

public final class OpenFileListener implements View.OnClickListener {
    public final InstaFragment holder;

    @Override
    public final void onClick(View view) {
        InstaFragment holder = this.holder;
        Objects.requireNonNull(holder);

        // The tap is counted even when nothing opens, such as for an empty path or a deleted file.
        AppUtils.adClickCount++;
        if (!holder.previewPath.equals("")) {
            if (new File(holder.previewPath).exists()) {
                Intent intent;
                String key;
                String value;
                if (holder.previewPath.contains(".mp4")) {
                    intent = new Intent(holder.hostContext, Activity_Video_View.class);
                    key = "path";
                    value = holder.previewPath;
                } else {
                    intent = new Intent(holder.hostContext, Activity_View_Image.class);
                    intent.putExtra("path", holder.previewPath);
                    key = "check";
                    value = "wp";
                }
                // For images this adds the second extra, "check", and for videos it adds the only
                // extra, "path".
                intent.putExtra(key, value);
                holder.startActivity(intent);
                // Same threshold rule as HomeFragment.showInterstitialAd without the autoSave
                // branch. For example, if getAdCount() returned 3, the third counted tap shows the
                // ad and resets the count to 0.
                if (AppUtils.showAds) {
                    if (AppUtils.adClickCount >= MyApplicationClass.getAdCount()) {
                        try {
                            InterstitialAd interstitialAd = Main_New_Activity.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(holder.requireActivity());
                                AppUtils.adClickCount = 0;
                            }
                            // The flag is raised once the threshold is reached even if no ad was
                            // loaded, while the count resets only after a show.
                            MyApplicationClass.appOpenManager.interstitialShown = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With ads off, this opening only re-enables them for the next one.
                    AppUtils.showAds = true;
                }
            } else {
                Toast.makeText(holder.hostContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public OpenFileListener(InstaFragment holder) {
        this.holder = holder;
    }
}
