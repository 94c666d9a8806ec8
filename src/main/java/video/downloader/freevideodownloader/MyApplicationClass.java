/*
 * Process-wide application object that holds state shared by the app's screens: static preference
 * access for ad ids and counters, the gallery image index grouped by bucket, and selection lists.
 * onCreate must run before any static helper is used, because it sets appContext, instance, the
 * AppOpenManager and the "ps" SharedPreferences in that order. It also derives a string from the
 * SHA digest of the app's signing certificate and stores it in AppUtils.lastUrl.
 */
package video.downloader.freevideodownloader;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.AppUtils;
import app.creator.model.MediaItem;

import video.downloader.freevideodownloader.dpcreater.ModelDataImage;

public class MyApplicationClass extends Application {
    public static MyApplicationClass instance;
    public Boolean exitRequested = false;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;

    public String bucketId = "";
    public static List<MediaItem> pendingItems = new ArrayList<>();
    public static ArrayList<String> folderIds = new ArrayList<>();
    public static String lastQuery;
    public static HashMap<String, ArrayList<MediaItem>> cachedMedia = new HashMap<>();
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;
    public static ArrayList<Integer> selectedPositions = new ArrayList<>();
    public final ArrayList<ModelDataImage> selectedImages = new ArrayList<>();
    // Images of the device gallery, grouped by bucket id
    public HashMap<String, ArrayList<ModelDataImage>> imagesByBucket;
    public int selectionLimit = Integer.MAX_VALUE;
    public static ArrayList<String> selectedImagePaths = new ArrayList<>();
    public static ArrayList<Integer> selectedImageIds = new ArrayList<>();
    public static List<Object> items;
    public static List<Object> cachedObjects;

    // -- Preferences helpers --

    public static String getFbCookies() {
        return prefs.getString("FbCOOKIES_Id", "");
    }

    public static int getAdCount() {
        // Returns 3 when the key was never stored. Activity_MyPhotoCreation compares
        // AppUtils.adClickCount against this value, so with the default an interstitial is tried
        // once the count reaches 3.
        return prefs.getInt("Admob_ad_count", 3);
    }

    public static String getNativeAdId() {
        return prefs.getString("Admob_native_Id", appContext.getString(R.string.native_ad));
    }

    public static void setInterstitialId(String id) {
        // commit() writes synchronously on the calling thread and returns whether it succeeded.
        // The same shared editor is reused for every setter.
        prefsEditor.putString("Admob_interstitial_Id", id).commit();
    }

    public static void setNativeAdId(String id) {
        prefsEditor.putString("Admob_native_Id", id).commit();
    }

    public static void setOpenAdId(String id) {
        prefsEditor.putString("Admob_open_Id", id).commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when no network is active, and true while one is connected or still
        // connecting.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void removeImage(int position) {
        // Positions at or beyond the end are ignored. A negative position reaches remove, which
        // throws IndexOutOfBoundsException. The removed image's image_Counter is decremented.
        if (position < selectedImages.size()) {
            ModelDataImage image = selectedImages.remove(position);
            image.image_Counter--;
        }
    }

    public void loadImages() {
        ArrayList ids = new ArrayList();
        this.imagesByBucket = new HashMap<>();
        // Rows come newest first by datetaken, so each bucket's list keeps that order. The map is
        // replaced on every call rather than merged.
        Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_id", "bucket_display_name", "bucket_id", "orientation"}, (String) null, (String[]) null, "datetaken DESC");
        if (imagecursor.moveToFirst()) {
            int bucketNameColumn = imagecursor.getColumnIndex("bucket_display_name");
            int bucketIdColumn = imagecursor.getColumnIndex("bucket_id");
            int fileIdColumn = imagecursor.getColumnIndex("_id");
            int rotationColumn = imagecursor.getColumnIndex("orientation");
            // bucketId takes the bucket of the newest image, read from the first row before the
            // loop. An empty result leaves it unchanged.
            this.bucketId = imagecursor.getString(bucketIdColumn);
            do {
                ModelDataImage addItem = new ModelDataImage();
                addItem.image_Path_sd = imagecursor.getString(imagecursor.getColumnIndex("_data"));
                // The check is case-sensitive, so a path ending in ".GIF" is still indexed.
                if (!addItem.image_Path_sd.endsWith(".gif")) {
                    String bucketName = imagecursor.getString(bucketNameColumn);
                    String bucketId2 = imagecursor.getString(bucketIdColumn);
                    if (!ids.contains(bucketId2)) {
                        ids.add(bucketId2);
                    }
                    ArrayList<ModelDataImage> arrayList = this.imagesByBucket.get(bucketId2);
                    ArrayList<ModelDataImage> imagesInFolder = arrayList;
                    // Get-or-create: the first image of a bucket starts a new list and later
                    // images append to it. The put has no effect when the list was already mapped.
                    if (arrayList == null) {
                        imagesInFolder = new ArrayList<>();
                    }
                    addItem.folderName = bucketName;
                    addItem.longs_id = imagecursor.getLong(fileIdColumn);
                    addItem.orientation = imagecursor.getInt(rotationColumn);
                    imagesInFolder.add(addItem);
                    this.imagesByBucket.put(bucketId2, imagesInFolder);
                }
            } while (imagecursor.moveToNext());
        }
        imagecursor.close();
    }

    public ArrayList<ModelDataImage> getImagesForBucket(String bucketId) {
        ArrayList<ModelDataImage> arrayList = this.imagesByBucket.get(bucketId);
        // Returns the live list held in imagesByBucket, or a new empty list for an unknown bucket.
        // loadImages must have run first, because the map is null until then.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        appOpenManager = new AppOpenManager(this);
        prefs = getSharedPreferences("ps", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Hash of the app's signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "video.downloader.freevideodownloader",
                    PackageManager.GET_SIGNATURES);
            // Each signature is hashed with SHA, Base64-encoded without line breaks, stripped of
            // every non-alphanumeric character such as '+', '/' and '=', and then suffixed. For
            // example, "ab+c/d=" becomes "abcdvideodownloader". With several signatures, the value
            // from the last one is kept.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                AppUtils.lastUrl = android.util.Base64.encodeToString(md.digest(), android.util.Base64.NO_WRAP)
                        .replaceAll("[^a-zA-Z0-9]", "") + "videodownloader";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup or the digest fails, AppUtils.lastUrl keeps whatever value it
            // had.
            e.getMessage();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
