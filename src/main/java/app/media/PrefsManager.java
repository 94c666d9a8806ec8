/*
 * Lazily created holder of the private "AllInOneDownloader" SharedPreferences. getInstance builds
 * it on the first call and returns that same object afterwards, ignoring later contexts.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

  public static PrefsManager instance = null;
  public final SharedPreferences prefs;

  public PrefsManager (Context context) {
    prefs = context.getSharedPreferences("AllInOneDownloader", Context.MODE_PRIVATE);
  }

  public static PrefsManager getInstance(Context context) {
    if (instance == null) {
      instance = new PrefsManager(context);
    }
    return instance;
  }
}
