package video.downloader.freevideodownloader;

import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, set before MyApplicationClass.onCreate; the app's code runs unchanged.
 * A device signs every installed app (Robolectric's package has no signature), and its VM is
 * Dalvik, which is how Retrofit knows to answer callbacks on the main thread.
 */
public class HostApplication extends MyApplicationClass {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature("test signing certificate".getBytes(StandardCharsets.UTF_8))};
        super.onCreate();
    }
}
