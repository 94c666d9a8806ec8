/*
 * Places a quote over a background image and lets the user change that background, then save, copy
 * or share the result. onCreate picks a starting index into the bundled background array from the
 * category id. It fills the quote text from shared preferences or from the static quote list of
 * the list screen, read by position. Taps on the quote layout cycle through the bundled
 * backgrounds. Gallery images come through a pick-and-crop chain of activity results (request code
 * 203, or 2 then 69) and set hasImage, so leaving then asks for confirmation. Saving renders the
 * quote layout's drawing cache, stamps the app name on it and writes a JPEG: through MediaStore
 * above API 28, or to a file after the storage permission check at API 28 and below.
 */
package video.downloader.freevideodownloader.captions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.media.AppUtils;
import app.ui.BackgroundAdapter;
import app.ui.CloseDialogListener;
import app.ui.ConfirmDialogListener;
import app.ui.DraggableTouchListener;
import app.ui.BackgroundDrawableTarget;
import app.ui.FileLastModifiedSignature;
import app.ui.ImageSourceClickListener;
import app.ui.MediaScanListener;
import app.ui.QuotesDbHelper;
import app.ui.ShareClickListener;

import video.downloader.freevideodownloader.R;

/**
 * Of the page-change callbacks only onPageSelected does anything, recording the selected position;
 * the background-select callback comes from the background chooser dialog.
 */
public class Activity_ImageSet_Caption extends AppCompatActivity implements ViewPager.OnPageChangeListener, BackgroundAdapter.BackgroundSelectListener, View.OnClickListener {
    public TextView quoteView;
    public ImageView backgroundView;
    public String categoryName;
    public int categoryId;
    public int position;
    public Dialog dialog;
    /**
     * Read only by copyTempImageToUri; while it is null or the file is absent, that copy writes
     * nothing.
     */
    public File tempImageFile = null;
    /**
     * Set true once both storage permissions are found granted; nothing in this class sets it back
     * to false.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Array resource of drawable ids, loaded in onCreate; every background load reads a resource
     * id from it by index, so it must be loaded before any tap or callback uses it.
     */
    public TypedArray backgroundImages;
    /**
     * Index of the next bundled background to show.
     */
    public int backgroundIndex = 0;
    /**
     * True once a cropped gallery image is in the background view; the back icon, the system back
     * and the up button then show the discard dialog instead of leaving directly.
     */
    public boolean hasImage = false;
    /**
     * Chooses what a granted permission request continues with: picking an image when true,
     * otherwise saving the image file.
     */
    public boolean pickAfterPermission = false;

    // Shows the current bundled background and advances to the next one, wrapping around
    public void loadNextBackground(){
        // getResourceId returns the -1 default when the entry at that index holds no resource id.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(backgroundImages.getResourceId(backgroundIndex, -1));
        thumbnailRequest.into(new BackgroundDrawableTarget(this));
        backgroundIndex++;
        // Example: with 10 entries and index 9, entry 9 is shown and the index goes back to 0, so
        // the next tap shows the first entry again.
        if (backgroundIndex == backgroundImages.length())
            backgroundIndex = 0;
    }

    /**
     * From API 30 it launches a plain image picker with request code 2, whose result
     * onActivityResult forwards to the uCrop screen. Below that it opens the cropper library's
     * activity directly with guidelines on and request code 203.
     */
    public final void pickImage() {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent pickphoto = new Intent(Intent.ACTION_PICK);
            pickphoto.setType("image/*");
            startActivityForResult(pickphoto, 2);
            return;
        }

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.validate();
        options.validate();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    /**
     * Returns true at once when both read and write storage permissions are granted. Otherwise it
     * requests both with request code 1 and returns the stored flag, so the caller does not save
     * now; saving or picking continues in onRequestPermissionsResult after the user answers.
     */
    public final boolean checkStoragePermission() {
        String permission[] = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        boolean granted = true;
        for (String perm : permission) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            storagePermissionGranted = true;
        }
        return storagePermissionGranted;
    }

    /**
     * The yes and no actions are handled by the two listener classes, each given this activity.
     */
    public final void showDiscardDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.back);
        builder.setTitle(R.string.sure);
        builder.setPositiveButton(R.string.yes, new CloseDialogListener(this));
        builder.setNegativeButton(R.string.no, new ConfirmDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onBackgroundSelected(int position) {
        dialog.dismiss();
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(backgroundImages.getResourceId(position, -1));
        thumbnailRequest.into(new SimpleTarget<Drawable>(){
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Drawable drawable1 = (Drawable) resource;
                backgroundView.setImageDrawable(drawable1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri resultUri;
        RequestBuilder<Drawable> imageRequest;
        // On OK with data the cropped uri becomes the background and hasImage is set. Any other
        // result goes back to the first bundled background. The index is reset to 0 without being
        // advanced, so the next tap shows entry 0 once more.
        if (requestCode == 203) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    CropImage.ActivityResult result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    resultUri = result.getUri();
                    if (resultUri != null) {
                        // thumbnail(0.8f) shows a copy at 80% of the size while the full image
                        // loads; DiskCacheStrategy.ALL keeps both the source and the decoded data
                        // on disk.
                        imageRequest = Glide.with(this).asDrawable().load(resultUri).thumbnail(0.8f).diskCacheStrategy(DiskCacheStrategy.ALL);
                        imageRequest.into(backgroundView);
                        hasImage = true;
                    }
                }
            } else {
                backgroundIndex = 0;
                RequestBuilder<Drawable> backgroundRequest = Glide.with(this).load(backgroundImages.getResourceId(backgroundIndex, -1));
                backgroundRequest.into(new SimpleTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Drawable drawable1 = (Drawable) resource;
                        backgroundView.setImageDrawable(drawable1);
                    }
                });
                Toast.makeText(this, "You haven't picked Image",Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 3) {
            // The chosen document receives a copy of the temporary image file; an IOException only
            // prints a stack trace and shows no toast.
            if (resultCode == RESULT_OK && data != null) {
                resultUri = data.getData();
                try {
                    copyTempImageToUri(resultUri);
                    Toast.makeText(this, R.string.successfully_saved, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    resultUri = data.getData();
                    // The crop output always goes to this one file in the external cache. It is
                    // deleted first so that no file left from an earlier crop remains when uCrop
                    // writes the new one.
                    File destinationFile = new File(getExternalCacheDir(), "LifeQuoteCroppedImage.jpg");
                    if (destinationFile.exists()) {
                        destinationFile.delete();
                    }
                    Uri destinationUri = Uri.fromFile(destinationFile);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", resultUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    intent.setClass(this, UCropActivity.class);
                    intent.putExtras(bundle);
                    // The result comes back as request code 69, handled by the branch below.
                    startActivityForResult(intent, 69);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            imageRequest = Glide.with(this).load(resultUri)
                    .skipMemoryCache(true).thumbnail(0.8f)
                    .signature(new FileLastModifiedSignature(new File(getExternalCacheDir(), "LifeQuoteCroppedImage.jpg").lastModified()));
            imageRequest.into(backgroundView);
            hasImage = true;
        } else if (resultCode == 96) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            Intent main_home = new Intent(this, Activity_Home_Caption.class);
            main_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(main_home);
            super.onBackPressed();
        } else {
            if (hasImage)
                showDiscardDialog();
            else {
                hasImage = false;
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onClick(View view) {

        // Every click that reaches this method adds one to the shared counter, whichever view was
        // tapped.
        AppUtils.adClickCount++;

        switch (view.getId()) {
            case R.id.LtQuote:
                loadNextBackground();
                break;
            case R.id.LtSave:
                // Newer Android versions save through MediaStore, older ones write the file directly
                if (Build.VERSION.SDK_INT > 28) {
                    View v1 = findViewById(R.id.LtQuote);
                    v1.setDrawingCacheEnabled(false);
                    // Turning the cache off destroys the old bitmap, so getDrawingCache renders
                    // the quote and background as they are now.
                    v1.setDrawingCacheEnabled(true);
                    Bitmap imagebitmap = v1.getDrawingCache();
                    if (imagebitmap == null) {
                        Toast.makeText(this, getString(R.string.image_failed), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The canvas draws into the cached bitmap itself, so the app name text becomes
                    // part of the saved pixels; drawing the bitmap onto itself at 0,0 leaves the
                    // pixels unchanged.
                    Canvas canvas = new Canvas(imagebitmap);
                    Paint paint = new Paint();
                    paint.setColor(getResources().getColor(R.color.white));
                    paint.setTextSize(30);
                    paint.setTextAlign(Paint.Align.CENTER);
                    Typeface typeface = ResourcesCompat.getFont(this, R.font.chanti);
                    paint.setTypeface(typeface);
                    canvas.drawBitmap(imagebitmap, 0, 0, paint);
                    // The text is centred at half the view width with its baseline 10 px above the
                    // bottom edge; for example, a 1080 by 1350 view gets it at x 540, y 1340.
                    canvas.drawText(getResources().getString(R.string.app_name), (v1.getWidth()) / 2, v1.getHeight() - 10, paint);
                    Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    // DIRECTORY_DOWNLOADS is only a folder name, so this File is used as a
                    // relative path string, giving "Download/Story Saver For Instagram/Caption/"
                    // as RELATIVE_PATH.
                    File mediaStorageDir = new File(Environment.DIRECTORY_DOWNLOADS, "Story Saver For Instagram" + "/Caption");
                    long now = System.currentTimeMillis();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "GirlQuotes" + "_" + now);
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.Images.Media.DATE_ADDED, now);
                    contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, now);
                    // getByteCount is the in-memory pixel size; for example, 1080 by 1350 at 4
                    // bytes per pixel is 5,832,000.
                    contentValues.put(MediaStore.Images.Media.SIZE, imagebitmap.getByteCount());
                    contentValues.put(MediaStore.MediaColumns.WIDTH, imagebitmap.getWidth());
                    contentValues.put(MediaStore.MediaColumns.HEIGHT, imagebitmap.getHeight());
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaStorageDir + "/");
                    // While IS_PENDING is 1 the new item stays hidden from other apps; the update
                    // after the write sets it back to 0.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    ContentResolver resolver = getContentResolver();
                    Uri imageUri = resolver.insert(collection, contentValues);

                    // try-with-resources closes the stream before the pending flag is cleared
                    // below.
                    try (OutputStream outputStream = resolver.openOutputStream(imageUri, "w")) {
                        imagebitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        Toast.makeText(this, R.string.successfully_saved, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(this, getString(R.string.image_failed), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    contentValues.clear();
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                    getContentResolver().update(imageUri, contentValues, null, null);

                } else if (checkStoragePermission()) {
                    saveImageToFile();
                }
                break;
            case R.id.ivCopy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied text is the displayed text, including the line breaks that onCreate
                // inserted after each period.
                ClipData clip = ClipData.newPlainText("copy", quoteView.getText().toString());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(this,"Copied to Clipboard",Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivShare:
                CharSequence items[] = new CharSequence[]{"Text", "Image"};

                AlertDialog.Builder shareDialog = new AlertDialog.Builder(this);
                shareDialog.setTitle("Share As");
                // Acting on the chosen entry is left to the listener, which receives this activity
                // and the labels.
                shareDialog.setItems(items, new ShareClickListener(this, items));
                shareDialog.create().show();
                break;
            case R.id.ivEdit:
                CharSequence[] menuItems = new CharSequence[]{"Gallery", "Backgrounds"};
                AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
                editDialog.setTitle("Choose Photo");
                // The listener receives this activity and the labels and acts on the chosen
                // source.
                editDialog.setItems(menuItems, new ImageSourceClickListener(this, menuItems));
                editDialog.show();
                break;
            case R.id.ivBack:
                // Unlike the system back, this skips the task-root check and finishes directly
                // when no gallery image is set.
                if (hasImage)
                    showDiscardDialog();
                else
                    finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotesave);
        // The helper is constructed and not kept; only its constructor runs.
        new QuotesDbHelper(this);
        quoteView = (TextView) findViewById(R.id.tvQuote);
        backgroundView = (ImageView) findViewById(R.id.ivBackground);
        // A missing extra defaults to 5, which selects starting index 3 below.
        categoryId = getIntent().getIntExtra("category_id", 5);
        // Starting background depends on the category
        switch (categoryId) {
            // Ids not listed keep index 0; for example, id 61 starts at index 7, the eighth
            // background.
            case 5:
            case 22:
            case 111:
                backgroundIndex = 3;
                break;
            case 10:
            case 61:
            case 54:
                backgroundIndex = 7;
                break;
            case 107:
            case 112:
            case 6:
                backgroundIndex = 2;
                break;
        }
        // Loaded after the starting index has been chosen, so the first load below uses that
        // index.
        backgroundImages = getResources().obtainTypedArray(R.array.background_images);
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(this).load(backgroundImages.getResourceId(backgroundIndex, -1));
        thumbnailRequest.into(new BackgroundDrawableTarget(this));
        // Advancing here makes the first tap on the quote show the entry after the starting one.
        backgroundIndex++;
        categoryName = getIntent().getStringExtra("category_name");
        ((TextView) findViewById(R.id.tvCategory)).setText(categoryName);

        // categoryName must be non-null for these equals calls. The quote of the day comes from
        // preferences, with a fallback string when none is stored; a line break follows each
        // period, so "Be kind. Be brave." shows on two lines.
        if (categoryName.equals("Quote of the Day")) {

            SharedPreferences preferences = getSharedPreferences("ad_pref", MODE_PRIVATE);
            quoteView.setText(preferences.getString("pref_quote", "no_quote").replace(".", ".\n"));
            quoteView.setOnTouchListener(new DraggableTouchListener(quoteView, this));


        } else {
            // Both branches read the quote by index from the list screen's static list. The
            // position extra arrives as a string and is parsed, so a missing or non-numeric value
            // throws here.
            if (!categoryName.equals("Favourites")) {
                position = Integer.parseInt(getIntent().getStringExtra("position"));
                quoteView.setText(Activity_List_Caption.quotes.get(position).getQuote().replace(".", ".\n"));
                quoteView.setOnTouchListener(new DraggableTouchListener(quoteView, this));
            } else {
                position = Integer.parseInt(getIntent().getStringExtra("position"));
                quoteView.setText(Activity_List_Caption.quotes.get(position).getQuote().replace(".", ".\n"));
                quoteView.setOnTouchListener(new DraggableTouchListener(quoteView, this));
            }
        }

        // All six views share onClick, which switches on the view id.
        findViewById(R.id.LtSave).setOnClickListener(this);
        findViewById(R.id.ivCopy).setOnClickListener(this);
        findViewById(R.id.ivShare).setOnClickListener(this);
        findViewById(R.id.ivEdit).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.LtQuote).setOnClickListener(this);
    }

    /**
     * Saving path for API 28 and below, once storage permission is held. It renders and stamps the
     * quote layout as onClick does and writes a JPEG named with the current millis under
     * Download/Story Saver For Instagram/Caption on external storage, then has the media scanner
     * index it. Write failures only print stack traces; a null drawing cache shows a toast.
     */
    public void saveImageToFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + "Story Saver For Instagram" + "/Caption");
        if (!mediaStorageDir.exists()) {
            // mkdirs also creates the parent folders that do not exist yet.
            mediaStorageDir.mkdirs();
        }
        long now = System.currentTimeMillis();
        View v1 = findViewById(R.id.LtQuote);
        v1.setDrawingCacheEnabled(false);
        v1.setDrawingCacheEnabled(true);
        Bitmap imagebitmap = v1.getDrawingCache();
        if (imagebitmap != null) {
            Canvas canvas = new Canvas(imagebitmap);
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.white));
            paint.setTextSize(30);
            paint.setTextAlign(Paint.Align.CENTER);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.chanti);
            paint.setTypeface(typeface);
            canvas.drawBitmap(imagebitmap, 0, 0, paint);
            canvas.drawText(getResources().getString(R.string.app_name), (v1.getWidth()) / 2, v1.getHeight() - 10, paint);
            File imageFile = new File(mediaStorageDir.getAbsolutePath() + "/" + "LifeQuotes" + "_" + now + ".jpeg");
            try {
                if (imageFile.exists()) {
                    // The name holds the current millis, so an existing file would only be found
                    // if two saves ran in the same millisecond.
                    imageFile.delete();
                }
                imageFile.createNewFile();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    imagebitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                    Toast.makeText(this, R.string.successfully_saved, Toast.LENGTH_SHORT).show();
                    // Scanning the path lets media apps see the new file; the scan result goes to
                    // the shared listener instance.
                    MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, MediaScanListener.INSTANCE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(this, getString(R.string.image_failed), Toast.LENGTH_SHORT).show();
    }

    // Copies the temporary image file into the document at the given uri
    public void copyTempImageToUri(Uri uri) throws IOException {
        // The target is opened for writing before the temporary file is checked.
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "w");
        FileOutputStream outstream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

        if (tempImageFile != null && tempImageFile.exists()) {
            FileInputStream inputStream = new FileInputStream(tempImageFile.getAbsolutePath());
            byte buffer[] = new byte[500];
            // Copies in 500-byte chunks until read returns -1; for example, a 1,200-byte file is
            // written as 500, 500 and 200 bytes.
            int read = inputStream.read(buffer, 0, 500);
            if (read > 0) {
                do {
                    outstream.write(buffer, 0, read);
                    read = inputStream.read(buffer, 0, 500);
                } while (read > 0);
            }
            outstream.close();
            inputStream.close();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (isTaskRoot()) {
                    Intent main_home = new Intent(this, Activity_Home_Caption.class);
                    main_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main_home);
                } else {
                    if (hasImage)
                        showDiscardDialog();
                    else {
                        hasImage = false;
                        finish();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // After onCreate, this is the only place position changes.
        this.position = position;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length <= 0) {
                finish();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true;
                if (pickAfterPermission) {
                    pickImage();
                } else
                    saveImageToFile();
            }

        }
    }

}
