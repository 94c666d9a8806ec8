/*
 * Shares the current quote in the chosen format. Text sends the quote view's text, with the app
 * name as subject, through a chooser. Any other label renders the quote layout to a bitmap and
 * stamps the app name near its bottom. It then saves the bitmap as a JPEG in a share folder of
 * internal storage and sends it as an image stream through a FileProvider URI.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import video.downloader.freevideodownloader.R;
import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    
    public final Activity_ImageSet_Caption activity;
    public final CharSequence[] items;
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity_ImageSet_Caption activity = this.activity;
        CharSequence[] items = this.items;
        Objects.requireNonNull(activity);
        if (items[which].equals("Text")) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String data = activity.quoteView.getText().toString();
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, data);
            activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } else {
            String genId = UUID.randomUUID().toString();
            File sharedfolder = new File(activity.getFilesDir(), "share");
            if (!sharedfolder.exists()) {
                sharedfolder.mkdir();
            }
            View v = activity.findViewById(R.id.LtQuote);
            v.setDrawingCacheEnabled(false);
            // Turning the cache off drops any earlier capture, so turning it back on makes
            // getDrawingCache draw the view as it looks now.
            v.setDrawingCacheEnabled(true);
            Bitmap quoteImage = v.getDrawingCache();
            String tempPath = null;
            // A null capture shows a failure toast and leaves tempPath null, so nothing is sent
            // and the dialog is only dismissed.
            if (quoteImage == null) {
                Toast.makeText(activity, activity.getString(R.string.image_failed), Toast.LENGTH_SHORT).show();
            } else {
                // The canvas draws on the cached bitmap itself, so the stamp ends up in the saved
                // image.
                Canvas canvas = new Canvas(quoteImage);
                Paint textPaint = new Paint();
                textPaint.setColor(activity.getResources().getColor(R.color.white));
                textPaint.setTextSize(30);
                textPaint.setTextAlign(Paint.Align.CENTER);
                Typeface typeface = ResourcesCompat.getFont(activity, R.font.chanti);
                textPaint.setTypeface(typeface);
                canvas.drawBitmap(quoteImage, 0, 0, textPaint);
                // The label is centred at half the width, with its baseline 10 pixels above the
                // bottom. A 720 by 720 view puts it at x 360, y 710.
                canvas.drawText(activity.getResources().getString(R.string.app_name), v.getWidth() / 2, v.getHeight() - 10, textPaint);
                activity.tempImageFile = new File(sharedfolder, genId + ".jpeg");
                try {
                    if (activity.tempImageFile.exists()) {
                        activity.tempImageFile.delete();
                    }
                    activity.tempImageFile.createNewFile();
                    try {
                        FileOutputStream fos = new FileOutputStream(activity.tempImageFile);
                        quoteImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // An IOException from creating the file or from closing the stream skips this
                    // line, so tempPath stays null and nothing is shared.
                    tempPath = activity.tempImageFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (tempPath != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // getUriForFile needs a FileProvider declared under this authority, with paths
                // that include the share folder.
                Uri bmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(tempPath));
                sendIntent.setType("image/*");
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // No chooser is used here; if no app matches, the error is printed and nothing
                // opens.
                try {
                    activity.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        }
    }
    
    public ShareClickListener(Activity_ImageSet_Caption activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }
}
