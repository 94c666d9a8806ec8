// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo:android-image-cropper, not served): picks an image when given none and crops it whole.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads "CROP_IMAGE_EXTRA_SOURCE" from "CROP_IMAGE_EXTRA_BUNDLE"; when it is null, asks the
 * gallery for an image first (ACTION_PICK). The image is written whole as a JPEG into the cache
 * and returned as RESULT_OK with a {@link CropImage.ActivityResult} in "CROP_IMAGE_EXTRA_RESULT";
 * a picker cancel returns RESULT_CANCELED, a failure result code 204.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 200, RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any crop options in the bundle are ignored here.
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle == null ? null : bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        if (source != null) {
            crop(source);
        } else if (savedInstanceState == null) {
            // Offers only the gallery; the library's picker chooser also lists camera apps.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        File output = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(source); OutputStream out = new FileOutputStream(output)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) throw new IOException("Cannot decode " + source);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(output))));
        } catch (IOException | RuntimeException e) {
            // No data is returned here; the library sends its result, with the error in it,
            // alongside code 204.
            setResult(RESULT_ERROR);
        }
        finish();
    }
}
