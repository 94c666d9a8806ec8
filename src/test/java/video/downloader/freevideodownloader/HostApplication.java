/*
 * Prepares the Robolectric process the way a device would before the app's own start-up runs. The
 * steps go in order: report the VM as Dalvik, empty and recreate one fixed storage folder and
 * point external storage at it, drop FileProvider's cached roots, give the package a signature,
 * create every declared content provider, and only then call super.onCreate. Because the parent
 * call comes last, the app's start-up code sees all of these in place.
 */
package video.downloader.freevideodownloader;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, set before MyApplicationClass.onCreate; the app's code runs unchanged.
 * A device signs every installed app (Robolectric's package has no signature), and its VM is
 * Dalvik, which is how Retrofit knows to answer callbacks on the main thread. It also keeps one
 * external storage for the app's whole life (AppUtils' save folders are fixed when first used); Robolectric makes a new folder per test, so here each test starts on the
 * same folder, emptied.
 */
public class HostApplication extends MyApplicationClass {
    @Override
    public void onCreate() {
        // Set before super.onCreate, so any code that reads the VM name during the app's start-up
        // already sees Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        Path storage = Path.of("target/device-storage").toAbsolutePath();
        try (Stream<Path> old = Files.exists(storage) ? Files.walk(storage) : Stream.empty()) {
            // Reverse path order visits files before the folders that hold them, since File.delete
            // cannot remove a folder that still has entries; failed deletes are ignored.
            old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            // The walk includes the root folder itself, so it is created again after being
            // deleted.
            Files.createDirectories(storage);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage); // Download/ and the rest lie in it, as on a device
        try { // a new process works out FileProvider's roots afresh; its files path is per test here
            // sCache is read with get(null), so it is static and outlives each test's application;
            // clearing it makes the next lookup work out the roots again from this test's files
            // path.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // A single signature made from fixed bytes, so code that reads the package's signatures
        // finds one instead of an empty array.
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature("test signing certificate".getBytes(StandardCharsets.UTF_8))};
        // A device creates the manifest's content providers before the application; Robolectric
        // only when one is first asked for (Picasso's provider hands it the context).
        try {
            // Acquiring a client and closing it straight away makes Robolectric create each
            // provider now, before the application starts; a missing package is rethrown as an
            // unchecked error.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers)
                getContentResolver().acquireContentProviderClient(provider.authority).close();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Comes last, after storage, signature and providers are all set.
        super.onCreate();
    }
}
