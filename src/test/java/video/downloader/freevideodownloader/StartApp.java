/*
 * Walks the app from its launcher activity the way a device would, without assertions, saving a
 * PNG of each screen it reaches. It prepares storage first: the provider, a statuses folder filled
 * from stubs/data/whatsapp, and gallery photos. The loop builds each started activity, runs the
 * looper for 6 s, grants storage on the permission screen, photographs every pager tab of the main
 * screen, and then follows the next started intent. The step counter numbers the pictures, and
 * removeStorage() deletes what the run created.
 */
package video.downloader.freevideodownloader;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import standin.ExternalStorageProvider;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_Permission;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app as its host does (README: mvn -q test -Dtest=StartApp). Starts the
 * stand-in server, builds the manifest's launcher activity, runs the main looper through the
 * splash, follows each started activity (allowing storage when asked), and prints and pictures
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // The device's storage: its documents provider and primary volume, and the WhatsApp statuses folder with statuses.
        ExternalStorageProvider.install();
        File statuses = ExternalStorageProvider.statusesFolder();
        // Every stub file is copied into the statuses folder; if stubs/data/whatsapp is missing,
        // listFiles() returns null and the loop throws.
        for (File status : new File("stubs/data/whatsapp").listFiles()) Files.copy(status.toPath(), new File(statuses, status.getName()).toPath());
        CreatorTest.putPhotos(); // gallery photos for the DP creator's picker
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager for this package's launcher activity and uses the first match
        // as the starting intent.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        int step = 0;
        // step counts pictures, not activities, so each tab of the main screen uses a step too,
        // and the walk stops once five pictures are taken or nothing more is started.
        while (intent != null && step < 5) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            TestSupport.runLooperFor(6000);
            // A permission screen that already finished on its own is only photographed, with no
            // click or grant.
            if (activity instanceof Activity_Permission && !activity.isFinishing()) {
                picture(activity, ++step);
                activity.findViewById(R.id.btn_check).performClick();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // 120 is the request code the permission screen uses, and the two zeros mark both
                // permissions as granted.
                activity.onRequestPermissionsResult(120, Activity_Permission.PERMISSIONS, new int[]{0, 0});
            } else {
                picture(activity, ++step);
            }
            if (activity instanceof Main_New_Activity) {
                ViewPager pager = activity.findViewById(R.id.viewpager);
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page);
                    TestSupport.runLooperFor(500);
                    System.out.println("  tab: " + pager.getAdapter().getPageTitle(page));
                    picture(activity, ++step);
                }
            }
            // When no activity was started, this returns null and ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @After
    public void removeStorage() throws Exception {
        ExternalStorageProvider.removeCreated();
    }

    static void picture(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before a layout pass the decor view can measure 0×0, so 480×800 is used as a fallback
        // size.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named step-ActivityName.png, so their numbers follow the order the screens
        // were visited.
        File file = new File("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + step + ": " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
