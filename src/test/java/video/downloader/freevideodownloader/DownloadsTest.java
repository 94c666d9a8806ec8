/*
 * Exercises the Downloads tab, the album grid, the full-screen pager and the video and image
 * viewers under Robolectric. Before each test, files() builds the app's download folder on
 * external storage with one album, Insta_Saver, which holds an older image and a newer video. It
 * also resets the static AppUtils ad and download state that these screens read. Helpers chain the
 * screens: albums switches the main pager to the Downloads tab, album opens the first album, and
 * started pops the intent a screen queued so the next activity can be built from it. Download
 * checks compare saved files byte for byte with the files StandInServer serves from
 * stubs/data/media.
 */
package video.downloader.freevideodownloader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import app.media.AppUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoCreation;
import video.downloader.freevideodownloader.activity.Activity_MyPhotoShowing;
import video.downloader.freevideodownloader.activity.Activity_Video_View;
import video.downloader.freevideodownloader.activity.Activity_View_Image;
import video.downloader.freevideodownloader.activity.Main_New_Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 albums (delete, open), J9 album grid and pager, J10 video and image viewers. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Prefix of the remote media addresses; the server answers them with the files of
     * stubs/data/media, so MEDIA + "clip.mp4" yields stubs/data/media/clip.mp4.
     */
    static final String MEDIA = "https://www.instagram.com/media/";
    /**
     * root is the download folder with one subfolder per source, and insta is its Insta_Saver
     * album.
     */
    File root, insta;

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void files() throws Exception {
        // These AppUtils fields are static and persist between tests in one run, so each test
        // starts with zero ad clicks.
        AppUtils.lastState = "false";
        AppUtils.adClickCount = 0;
        root = new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram");
        insta = new File(root, "Insta_Saver");
        insta.mkdirs();
        Files.write(new File(insta, "old.jpg").toPath(), new byte[]{1});
        Files.write(new File(insta, "new.mp4").toPath(), new byte[]{2});
        // The later time on new.mp4 puts it first in the newest-first album order: grid position 0
        // is new.mp4 and position 1 is old.jpg, which later tests depend on.
        new File(insta, "old.jpg").setLastModified(1_000_000L);
        new File(insta, "new.mp4").setLastModified(2_000_000L);
    }

    @After
    public void reset() {
        // The viewers read lastFileName and lastSource to name and place a download, so clearing
        // them keeps one test's values from steering another test's save.
        AppUtils.lastFileName = "";
        AppUtils.lastSource = "";
        AppUtils.adClickCount = 0;
    }

    static void click(DialogInterface dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which) : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)).performClick();
        // The button handler may post work to the main looper; idling it runs that work before the
        // caller inspects files or the grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until a download reports back with a toast. */
    static String toast() throws InterruptedException {
        // Polls up to 100 times at 100 ms each, about 10 s, and returns null if no toast came. If
        // an earlier toast exists, the loop returns at once, so callers reset ShadowToast first
        // when needed.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) TestSupport.runLooperFor(100);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(android.app.Activity activity) {
        // Each call removes the intent from the shadow's queue, so a second call sees the next
        // launch or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Downloads tab of the main screen with its album grid loaded. */
    static GridView albums(Main_New_Activity main) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // The switch is made without animation; the looper then runs for a second so the Downloads
        // page can scan the folder.
        TestSupport.runLooperFor(1000);
        return main.findViewById(R.id.rv);
    }

    /** Opens the Insta_Saver album from the Downloads tab. */
    static Activity_MyPhotoCreation album() throws Exception {
        Main_New_Activity main = MainScreenTest.main(null);
        GridView grid = albums(main);
        // Position 0 is the only album here, Insta_Saver; its folder name travels to the album
        // screen in the Name extra.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent intent = started(main);
        assertEquals("Insta_Saver", intent.getStringExtra("Name"));
        return Robolectric.buildActivity(Activity_MyPhotoCreation.class, intent).setup().get();
    }

    static View cell(Activity_MyPhotoCreation activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // Builds a fresh row from the adapter with no convert view rather than reading the row on
        // screen; its click listeners still come from the same adapter and act on the same data.
        return grid.getAdapter().getView(position, null, grid);
    }

    static Uri shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A share goes through a chooser whose EXTRA_INTENT holds the actual send intent, and the
        // file URI sits in that inner intent's EXTRA_STREAM.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void deletingAnAlbumAsksThenEmptiesItsFolderAndTheList() throws Exception {
        Main_New_Activity main = MainScreenTest.main(null);
        GridView grid = albums(main);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        // The negative answer leaves both files in place; only the positive answer deletes.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, insta.list().length);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgDelete).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, insta.list().length);
        // Emptying the only album drops it from the grid and shows the empty-state layout.
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void plainFilesAreNoAlbumsAndAnEmptiedFolderEmptiesTheGridOnResume() throws Exception {
        for (String name : new String[]{"a.txt", "b.txt", "c.txt", "Twitter_Saver", "Facebook_Saver"}) {
            // Root ends up with three plain files and three folders (Insta_Saver from files(),
            // Twitter_Saver and Facebook_Saver), each folder holding one file; only folders count
            // as albums, so the grid has 3.
            if (name.endsWith(".txt")) Files.write(new File(root, name).toPath(), new byte[]{1});
            else Files.write(Files.createDirectories(new File(root, name).toPath()).resolve("x.jpg"), new byte[]{1});
        }
        org.robolectric.android.controller.ActivityController<Main_New_Activity> controller = Robolectric.buildActivity(Main_New_Activity.class).setup();
        GridView grid = albums(controller.get());
        assertEquals(3, grid.getCount());
        // Empties every folder but keeps the folders themselves. Pausing and resuming makes the
        // tab rescan, and empty folders are expected to drop out, leaving 0.
        for (File folder : root.listFiles()) if (folder.isDirectory()) for (File f : folder.listFiles()) f.delete();
        controller.pause().resume();
        TestSupport.runLooperFor(1000);
        assertEquals(0, grid.getCount());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void albumOpensNewestFirstAndSharesAContentUri() throws Exception {
        Activity_MyPhotoCreation activity = album();
        assertEquals("Insta_Saver", ((TextView) activity.findViewById(R.id.txtfoldername)).getText().toString());
        // photoPaths is a static list on the album screen, filled newest first from the folder.
        assertEquals(Arrays.asList(new File(insta, "new.mp4").getPath(), new File(insta, "old.jpg").getPath()), Activity_MyPhotoCreation.photoPaths);
        // The play icon marks only the video cell.
        assertEquals(View.VISIBLE, cell(activity, 0).findViewById(R.id.playicon).getVisibility());
        assertEquals(View.GONE, cell(activity, 1).findViewById(R.id.playicon).getVisibility());
        cell(activity, 1).findViewById(R.id.imgShare).performClick();
        Uri uri = shared(started(activity));
        // Shares go out as content URIs under the app's provider authority rather than as plain
        // file paths.
        assertEquals("content", uri.getScheme());
        assertEquals("video.downloader.freevideodownloader.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Insta_Saver/old.jpg"));
    }

    @Test
    public void gridDeleteRemovesTheFileAndUpdatesTheList() throws Exception {
        Activity_MyPhotoCreation activity = album();
        cell(activity, 0).findViewById(R.id.imgDelete).performClick();
        // Confirming the prompt deletes the file of position 0, new.mp4, and the grid shrinks to
        // one cell.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(insta, "new.mp4").exists());
        assertEquals(1, ((GridView) activity.findViewById(R.id.gridView)).getAdapter().getCount());
        cell(activity, 0).findViewById(R.id.imgDelete).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The cancelled prompt leaves old.jpg on disk.
        assertTrue(new File(insta, "old.jpg").exists());
    }

    @Test
    public void backShowsTheInterstitialOnceTheCountIsReached() throws Exception {
        Activity_MyPhotoCreation activity = album();
        // Starts one click below MyApplicationClass.getAdCount(), so the back press reaches the
        // threshold; the counter is expected to reset to 0 while the screen finishes.
        AppUtils.adClickCount = MyApplicationClass.getAdCount() - 1;
        activity.findViewById(R.id.back).performClick();
        assertEquals(0, AppUtils.adClickCount);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerTitleFollowsThePageAndAVideoPageOpensTheViewer() throws Exception {
        Activity_MyPhotoCreation grid = album();
        cell(grid, 1).findViewById(R.id.imageView).performClick();
        Intent intent = started(grid);
        // The position extra 1 points at old.jpg, so the pager opens on that page and shows its
        // file name as the title.
        assertEquals(1, intent.getIntExtra("position", -1));
        Activity_MyPhotoShowing pager = Robolectric.buildActivity(Activity_MyPhotoShowing.class, intent).setup().get();
        TextView title = pager.findViewById(R.id.txtmainname);
        assertEquals("old.jpg", title.getText().toString());
        // Moving to page 0 retitles the screen in place, without a new activity.
        pager.viewPager.setCurrentItem(0, false);
        assertEquals("new.mp4", title.getText().toString());
        pager.findViewById(R.id.menu_share).performClick();
        assertTrue(shared(started(pager)).getPath().endsWith("/new.mp4"));
        // The pager's children need not be in page order, so the rrmain view of every live page is
        // clicked; the first launch popped below must be the video viewer.
        for (int i = 0; i < pager.viewPager.getChildCount(); i++) pager.viewPager.getChildAt(i).findViewById(R.id.rrmain).performClick();
        Intent video = started(pager);
        assertEquals(Activity_Video_View.class.getName(), video.getComponent().getClassName());
        assertEquals(new File(insta, "new.mp4").getPath(), video.getStringExtra("path"));
        Activity_Video_View viewer = Robolectric.buildActivity(Activity_Video_View.class, video).setup().get();
        // The viewer hides its download button for a file that is already local.
        assertEquals(View.GONE, viewer.findViewById(R.id.download).getVisibility());
        // The player's VideoView receives the same local path that the intent carried.
        assertEquals(video.getStringExtra("path"), shadowOf(((JCVideoPlayerStandard) viewer.findViewById(R.id.videoplayer)).videoView).getVideoPath());
    }

    @Test
    public void pagerDeleteRemovesTheFileAndAnEmptyListReturnsToTheAlbums() throws Exception {
        // Only old.jpg remains, so the pager has a single page.
        new File(insta, "new.mp4").delete();
        Activity_MyPhotoCreation grid = album();
        cell(grid, 0).findViewById(R.id.imageView).performClick();
        Intent intent = started(grid);
        Activity_MyPhotoShowing pager = Robolectric.buildActivity(Activity_MyPhotoShowing.class, intent).setup().get();
        pager.findViewById(R.id.menu_delete).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(insta, "old.jpg").exists());
        // Deleting the last page finishes the pager and starts it again.
        assertTrue(pager.isFinishing());
        Intent again = started(pager);
        assertEquals(Activity_MyPhotoShowing.class.getName(), again.getComponent().getClassName());
        Activity_MyPhotoShowing empty = Robolectric.buildActivity(Activity_MyPhotoShowing.class, again).setup().get();
        // The restarted pager finds an empty list and finishes at once, returning to the main
        // screen with CLEAR_TOP so the screens above it are dropped.
        assertTrue(empty.isFinishing());
        Intent back = started(empty);
        assertEquals(Main_New_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    static Activity_Video_View video(String name, String source) {
        AppUtils.lastFileName = name;
        AppUtils.lastSource = source;
        // The name and source are set before the viewer is built, because the viewer reads them;
        // the path is a remote address, so the download button is shown.
        return Robolectric.buildActivity(Activity_Video_View.class, new Intent().putExtra("path", MEDIA + "clip.mp4")).setup().get();
    }

    @Test
    public void videoViewerDownloadSavesTheServedBytesOnceIntoItsSourceFolder() throws Exception {
        byte[] served = Files.readAllBytes(Path.of("stubs/data/media/clip.mp4"));
        Activity_Video_View activity = video("clip_1.mp4", "insta");
        View download = activity.findViewById(R.id.download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertEquals("Download Complete", toast());
        assertArrayEquals(served, Files.readAllBytes(new File(insta, "clip_1.mp4").toPath()));
        download.performClick();
        // The second click finds clip_1.mp4 already in Insta_Saver and answers at once, so no wait
        // is needed.
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes toast() wait for the next download's answer instead of
        // returning the old message.
        ShadowToast.reset();
        // The same name under source fb goes into Facebook_Saver, so the already-downloaded check
        // is made per source folder.
        video("clip_1.mp4", "fb").findViewById(R.id.download).performClick();
        assertEquals("Download Complete", toast());
        assertArrayEquals(served, Files.readAllBytes(new File(root, "Facebook_Saver/clip_1.mp4").toPath()));
    }

    static Activity_View_Image image(String path, String check) {
        return Robolectric.buildActivity(Activity_View_Image.class, new Intent().putExtra("path", path).putExtra("check", check)).setup().get();
    }

    @Test
    public void imageViewerDownloadSavesTheImage() throws Exception {
        AppUtils.lastFileName = "photo_1.jpg";
        Activity_View_Image activity = image(MEDIA + "photo.jpg", "insta");
        // For a remote image opened with check insta, the share button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.shareimg).getVisibility());
        activity.findViewById(R.id.download_img).performClick();
        assertEquals("Download Complete", toast());
        // The image lands in AppUtils.instaSaveFolder under lastFileName, with the served bytes
        // unchanged.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/media/photo.jpg")), Files.readAllBytes(new File(AppUtils.instaSaveFolder, "photo_1.jpg").toPath()));
    }

    @Test
    public void missingImageReportsTheErrorAndLeavesNoFile() throws Exception {
        AppUtils.lastFileName = "missing_1.jpg";
        Activity_View_Image activity = image(MEDIA + "missing.jpg", "insta");
        activity.findViewById(R.id.download_img).performClick();
        // The server has no missing.jpg, so the download fails.
        assertEquals("Download Failed", toast());
        assertFalse(new File(AppUtils.instaSaveFolder, "missing_1.jpg").exists());
        // After the failure, neither the final file nor a leftover .temp file may remain.
        assertFalse(new File(AppUtils.instaSaveFolder, "missing_1.jpg.temp").exists());
    }

    @Test
    public void imageViewerSharesAndRepostsItsOwnFile() throws Exception {
        // A local file opened with check wp shows both share and repost.
        Activity_View_Image activity = image(new File(insta, "old.jpg").getPath(), "wp");
        activity.findViewById(R.id.shareimg).performClick();
        assertTrue(shared(started(activity)).getPath().endsWith("/Insta_Saver/old.jpg"));
        activity.findViewById(R.id.repost).performClick();
        Intent repost = started(activity);
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        // Repost is an ACTION_SEND aimed at one fixed package, with the file as its stream.
        assertEquals("com.whatsapp", repost.getPackage());
        assertTrue(((Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/Insta_Saver/old.jpg"));
    }
}
