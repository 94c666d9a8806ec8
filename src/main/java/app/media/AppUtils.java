/*
 * Shared app state and helpers. Static fields carry download, ad and last-media state between
 * screens, and fixed paths under the external storage Download folder point to the per-source
 * saver folders. Static methods share the app, look up MIME types, show toasts and launch apps;
 * the one instance method checks connectivity through the Context given to the constructor.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;

import video.downloader.freevideodownloader.R;

@SuppressWarnings("deprecation")
public class AppUtils
{
  public final Context context;
  public static boolean isLoading = false;
  public static boolean isDownloading = false;
  public static boolean isPaused = false;
  public static boolean autoSave = true;
  public static boolean showAds = true;
  public static String lastState = "false";
  public static int adClickCount = 0;
  public static int clickCount = 0;
  public static boolean isSharing=false;

  public static String lastUrl="";
  /**
   * DownloadClickListener reads lastFileName and lastSource to build its target path; "fb" selects
   * the Facebook folder.
   */
  public static String lastFileName="";
  public static String lastSource="";

  /**
   * The two Dir strings end in a slash, ready for a file name to be appended; the three File
   * folders below have none.
   */
  public static final @NonNull
  String fbSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Saver For Instagram/Facebook_Saver/";
  public static final @NonNull
  String instaSaveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Story Saver For Instagram/Insta_Saver/";
  public static final @NonNull
  File fbSaveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/Story Saver For Instagram/Facebook_Saver");
  public static final @NonNull
  File instaSaveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/Story Saver For Instagram/Insta_Saver");
  public static final @NonNull
  File whatsappSaveFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/Story Saver For Instagram/Whatsapp_Saver");

  public AppUtils(final Context context) {
    this.context = context;
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // Returns true only when there is an active network and it is connected; no active network
    // gives false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  public static boolean isEmptyValue(final String value) {
    // Null, empty, and the texts "null" and "0" in any letter case all count as empty. For
    // example, "NULL" is empty, but "0.0" and " " are not.
    return value == null || value.length() == 0 || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("0");
  }

  public static void shareApp(Context context) {
      // The store link is built from the running package name, after a newline so it sits on its
      // own line below the share message.
      String s= "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
      shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_message)+s);
      shareIntent.setType("text/plain");
      context.startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  /*get mime type from the extension of the given url*/
  public static String getMimeType(String url) {
      String type = null;
      String extension = MimeTypeMap.getFileExtensionFromUrl(url);
      if (extension != null) {
          // An extension the map doesn't know yields null, and so does a url with no extension.
          type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      }
      return type;
  }

  public static void showToast(Context context, String s){
      Toast toast= Toast.makeText(context,s,Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER,0,0);
      toast.show();
  }

  public static void launchApp(Context context,String packageName) {
    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("android-app://".concat(packageName)));
        context.startActivity(intent);
        return;
      }catch (Exception e){
        // If starting that intent throws, control falls through to the "App not found" toast.
        e.printStackTrace();
      }
    }else {
      Intent launchApp=context.getPackageManager().getLaunchIntentForPackage(packageName);
      // A null launch intent means no launchable app with that package was found, so the toast
      // shows.
      if(launchApp!=null){
        context.startActivity(launchApp);
        return;
      }
    }
    showToast(context, "App not found");
  }
  /**
   * Creates each missing saver folder along with its parents. Any exception is swallowed, so
   * callers get no signal if a folder can't be made.
   */
  public static void createSaveFolders()
  {
    try {
      if (!fbSaveFolder.exists()) {
        fbSaveFolder.mkdirs();
      }
      if (!instaSaveFolder.exists()) {
        instaSaveFolder.mkdirs();
      }
      if (!whatsappSaveFolder.exists()) {
        whatsappSaveFolder.mkdirs();
      }
    }catch (Exception e){}
  }
}
