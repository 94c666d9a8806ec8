/*
 * Opens the last saved file by its extension: .mp4 in the in-app video player, .mp3 through an
 * external VIEW intent, and anything else in the image viewer. After a video or image opens, the
 * shared interstitial may show, gated by AppUtils.isLoading and by adClickCount reaching
 * MyApplicationClass.getAdCount(). A missing file gives a toast, and an empty path does nothing.
 */
package app.facebook;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.media.AppUtils;

import java.io.File;

import video.downloader.freevideodownloader.MyApplicationClass;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

public final class OpenFileClick implements View.OnClickListener {
  public final FacebookFragment host;

  public OpenFileClick(FacebookFragment host_) {
    host = host_;
  }

  @Override
  public final void onClick(View view) {
    // Counted on every tap, even when the path is empty or the file is gone.
    AppUtils.adClickCount++;
    if (!host.savedFilePath.equals("")) {
      if (new File(host.savedFilePath).exists()) {
        if (host.savedFilePath.contains(".mp4")) {
          Intent intent = new Intent(host.context, Activity_Video_View.class);
          intent.putExtra("path", host.savedFilePath);
          host.startActivity(intent);
        } else if (host.savedFilePath.contains(".mp3")) {
          Intent intent = new Intent();
          intent.setAction("android.intent.action.VIEW");
          // The file goes out as a content URI from the app's ".provider" authority with read
          // permission, since another app plays it.
          intent.setDataAndType(FileProvider.getUriForFile(host.context, host.requireActivity().getPackageName() + ".provider",
              new File(host.savedFilePath)), "audio/*");
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          host.startActivity(intent);
          // Audio returns here, so it never reaches the ad logic.
          return;
        } else {
          Intent intent = new Intent(host.context, Activity_View_Image.class);
          intent.putExtra("path", host.savedFilePath);
          intent.putExtra("check", "wp");
          host.startActivity(intent);
        }
        // The first opened file shows no ad; later ones show the interstitial once enough files were opened.
        if (!AppUtils.isLoading) {
          AppUtils.isLoading = true;
          return;
        }
        // With an interval of 3, the ad is tried once the count reaches 3.
        if (AppUtils.adClickCount < MyApplicationClass.getAdCount()) {
          return;
        }
        try {
          InterstitialAd interstitialAd = Main_New_Activity.interstitialAd;
          if (interstitialAd != null) {
            interstitialAd.show(host.requireActivity());
            // The count resets only when an ad was actually shown; with no loaded ad it keeps
            // growing past the limit.
            AppUtils.adClickCount = 0;
          }
          // Set whenever this point is reached, whether or not an ad was loaded.
          MyApplicationClass.appOpenManager.interstitialShown = Boolean.TRUE;
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        Toast.makeText(host.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
