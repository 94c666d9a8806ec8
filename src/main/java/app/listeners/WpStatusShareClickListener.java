/*
 * Sends the current status straight to one fixed target app through an ACTION_SEND intent limited
 * by setPackage, after pausing any playing video. Up to API 29 it shares the original file through
 * activity.getCurrentFileUri when that file exists. On later levels it shares the copy in
 * saveFolderPath through the FileProvider, first saving it with saveStatusFromUri when no copy
 * exists, which also switches the screen to the delete control. Each launch returns at once;
 * falling through inside the try shows "Fail to sharing", and an exception shows the not-found
 * message.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

public final class WpStatusShareClickListener implements View.OnClickListener {
    public final WPImageViewedActivity activity;

    public WpStatusShareClickListener(WPImageViewedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WPImageViewedActivity activity = this.activity;
        // Pausing first stops the video from playing on behind the target app.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        }
        try {
            // A finishing activity or an empty or null list skips the try body and reaches the
            // not-found toast at the end.
            if (!activity.isFinishing() && activity.statuses != null && activity.statuses.size() != 0) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // If the original file is missing or getCurrentFileUri returns null, control
                    // falls through to the "Fail to sharing" toast.
                    if (new File(activity.statuses.get(activity.viewPager.getCurrentItem()).getPath()).exists()) {
                        Uri uri = activity.getCurrentFileUri();
                        if (uri != null) {
                            Intent whatsappIntent = new Intent();
                            whatsappIntent.setAction("android.intent.action.SEND");
                            // The receiving app may read the URI.
                            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The type is read back from the content resolver for this URI, so it
                            // is whatever the provider reports.
                            whatsappIntent.setDataAndType(uri, activity.getContentResolver().getType(uri));
                            whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
                            // setPackage limits delivery to that one app; if it is not installed,
                            // startActivity throws ActivityNotFoundException, and the outer catch
                            // shows the not-found toast.
                            whatsappIntent.setPackage("com.whatsapp");
                            activity.startActivity(whatsappIntent);
                            return;
                        }
                    }
                } else {
                    // Same last-"%2F" fragment as the delete listener: "x%2Fimg.jpg" gives
                    // "img.jpg". It is appended to saveFolderPath without a separator.
                    String fileName = activity.statuses.get(activity.viewPager.getCurrentItem()).getPath().split("%2F")[activity.statuses.get(activity.viewPager.getCurrentItem()).getPath().split("%2F").length - 1];
                    if (new File(activity.saveFolderPath + fileName).exists()) {
                        try {
                            File file = new File(activity.saveFolderPath + fileName);
                            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                            if (contentUri != null) {
                                Intent whatsappIntent = new Intent();
                                whatsappIntent.setAction("android.intent.action.SEND");
                                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                whatsappIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
                                whatsappIntent.putExtra("android.intent.extra.STREAM", contentUri);
                                whatsappIntent.setPackage("com.whatsapp");
                                activity.startActivity(whatsappIntent);
                                return;
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    } else {
                        WPImageViewedActivity activity2 = this.activity;
                        // The share below points at saveFolderPath plus fileName, the same name
                        // checked above, right after this save returns.
                        activity2.saveStatusFromUri(activity2, activity2.statuses.get(activity2.viewPager.getCurrentItem()).getPath());
                        activity.deleteLayout.setVisibility(View.VISIBLE);
                        activity.downloadLayout.setVisibility(View.GONE);
                        try {
                            File file2 = new File(activity.saveFolderPath + fileName);
                            Uri contentUri2 = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file2);
                            if (contentUri2 != null) {
                                Intent whatsappIntent2 = new Intent();
                                whatsappIntent2.setAction("android.intent.action.SEND");
                                whatsappIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                whatsappIntent2.setDataAndType(contentUri2, activity.getContentResolver().getType(contentUri2));
                                whatsappIntent2.putExtra("android.intent.extra.STREAM", contentUri2);
                                whatsappIntent2.setPackage("com.whatsapp");
                                activity.startActivity(whatsappIntent2);
                                return;
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when no branch launched an intent: a missing file, a null URI or a
                // caught IllegalArgumentException.
                Toast.makeText(activity, "Fail to sharing", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
    }
}
