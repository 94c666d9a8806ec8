/*
 * Robolectric tests for Activity_Whatsapp, reached from the home tile, for its status pager
 * WPImageViewedActivity, and for the saved-copies viewer. Before each test,
 * ExternalStorageProvider is installed and provides the statuses folder that putStatuses fills.
 * granted() writes the two preferences the app keeps after the folder is granted, so most tests
 * skip the picker. Each screen is built from the parceled intent the previous one recorded. Going
 * back is simulated by stopping the underlying ActivityController and restarting it with backTo,
 * so tests can check that the lists reload from disk. Copies are saved in
 * AppUtils.whatsappSaveFolder.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.gartaro.ImageViewFragment;
import app.gartaro.WhatsappSavedFragment;
import app.gartaro.WhatsappStatusFragment;
import app.media.AppUtils;
import standin.ExternalStorageProvider;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Activity_View_Whatsapp_Images;
import video.downloader.freevideodownloader.activity.Activity_Whatsapp;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.activity.WPImageViewedActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 status list, J12 status pager, J13 saved statuses: Home → WhatsApp tile onwards. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappTest {
    /**
     * The tree Uri that the grant stores. Tests compare it to the stored preference and use it as
     * the picker's result, so it must match character for character.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    /**
     * Because putOldestFirst makes VID the newer file, a newest-first list shows VID at position 0
     * and IMG at position 1.
     */
    static final String IMG = "IMG-20240102-WA0001.jpg", VID = "VID-20240103-WA0002.mp4";
    File statuses;

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void device() throws Exception {
        ExternalStorageProvider.install();
        statuses = ExternalStorageProvider.statusesFolder();
        // isSharing is static and kept between tests in the same JVM, so it is reset before each
        // screen starts.
        AppUtils.isSharing = false;
    }

    @After
    public void cleanUp() throws Exception {
        // After each test this calls ExternalStorageProvider.removeCreated, so the next test
        // starts without this one's status files.
        ExternalStorageProvider.removeCreated();
    }

    /** Puts the served status files into the statuses folder, the video newer than the image. */
    void putStatuses() throws Exception {
        TestSupport.putOldestFirst("stubs/data/whatsapp", statuses, IMG, VID);
    }

    /** What the app keeps once the user granted the statuses folder. */
    static void granted() {
        // Two separate preference files are written. commit() writes synchronously, so both values
        // are in place before the screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate", 0).edit().putBoolean("check_permission", true).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putString("whatsapp", TREE).commit();
    }

    /** Home → WhatsApp tile → the WhatsApp screen, run until its lists are loaded. */
    static Activity_Whatsapp openFromHome() throws Exception {
        return startFromHome().get();
    }

    static ActivityController<Activity_Whatsapp> startFromHome() throws Exception {
        StartChainTest.grantStorage();
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.rvWhatsApp).performClick();
        // The recorded intent is parceled before use, so its extras pass through marshalling as on
        // a device.
        Intent intent = TestSupport.parceled(shadowOf(main).getNextStartedActivity());
        ActivityController<Activity_Whatsapp> screen = Robolectric.buildActivity(Activity_Whatsapp.class, intent).setup();
        // 1000 ms of looper time lets the status and saved lists finish loading.
        TestSupport.runLooperFor(1000);
        return screen;
    }

    /** The WhatsApp screen shown again after another screen on top of it finished. */
    static void backTo(ActivityController<Activity_Whatsapp> screen) throws Exception {
        // restart() and then resume() run onRestart, onStart and onResume, as when the screen on
        // top finishes. Callers must have paused and stopped the controller first.
        screen.restart().resume();
        TestSupport.runLooperFor(1000);
    }

    /** Taps the saved tab; its smooth scroll is finished by hand, as Robolectric does not animate it. */
    static RecyclerView savedTab(Activity_Whatsapp activity) throws Exception {
        activity.findViewById(R.id.saved).performClick();
        // The click sets page 1 at once. Setting it again without smoothing lets the page settle
        // before the grid is read.
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1, false);
        TestSupport.runLooperFor(500);
        return activity.findViewById(R.id.rv_images);
    }

    static RecyclerView statusList(Activity activity) {
        return activity.findViewById(R.id.rv_fileList);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Takes the intent that from recorded, checks its target class, and builds that screen
        // through setup(). The recorded intent is used up.
        Intent intent = TestSupport.parceled(shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.runLooperFor(500);
        return activity;
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantingTheStatusesFolderListsStatusesNewestFirst() throws Exception {
        putStatuses();
        Activity_Whatsapp activity = openFromHome();
        // Before any grant, the permission layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_permission).getVisibility());
        // A wrong folder is picked first, then the right one. The wrong grant must show the toast
        // and keep the layout, and only TREE hides it.
        for (String tree : new String[]{"content://com.android.externalstorage.documents/tree/primary%3ADownload", TREE}) {
            activity.findViewById(R.id.btn_permission).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
            // The picker opens at the document form of the same statuses path.
            assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                    picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
            // The picker's answer is delivered by hand as RESULT_OK with the chosen tree as its
            // data.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
            TestSupport.runLooperFor(1000);
            if (!tree.equals(TREE)) {
                assertEquals("You Give Wrong Folder Permission", ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_permission).getVisibility());
            }
        }
        assertEquals(View.GONE, activity.findViewById(R.id.lay_permission).getVisibility());
        RecyclerView list = statusList(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is VID, so its play icon is shown; position 1 is IMG, so its icon is hidden.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play).getVisibility());
        assertEquals(TREE, RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", ""));
    }

    @Test
    public void emptyStatusesFolderShowsTheEmptyState() throws Exception {
        granted();
        Activity_Whatsapp activity = openFromHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
        // With an empty folder the list gets no adapter at all; the test expects null, not an
        // adapter with zero items.
        assertNull(statusList(activity).getAdapter());
    }

    @Test
    public void tabsBackAndOpenWhatsApp() throws Exception {
        Activity_Whatsapp activity = openFromHome();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        activity.findViewById(R.id.saved).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.image).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The page is set directly because the tab's smooth scroll is not animated. -1 is opaque
        // white, the selected tab's color.
        pager.setCurrentItem(1, false);
        assertEquals(-1, ((TextView) activity.findViewById(R.id.saved)).getCurrentTextColor());
        // Back while on the saved page only returns to page 0. Back on page 0 then finishes the
        // screen.
        activity.findViewById(R.id.imBack).performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.LLOpenWhatsapp).performClick();
        assertEquals("android-app://com.whatsapp", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingFromTheListPutsTheStatusInTheSavedTab() throws Exception {
        putStatuses();
        granted();
        Activity_Whatsapp activity = openFromHome();
        View item = statusList(activity).findViewHolderForAdapterPosition(0).itemView;
        // The copy is made synchronously, so it is checked right after the click without running
        // the looper. The download mark then hides.
        item.findViewById(R.id.tv_download).performClick();
        File copy = new File(AppUtils.whatsappSaveFolder, VID);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/whatsapp", VID)), Files.readAllBytes(copy.toPath()));
        assertEquals(View.GONE, item.findViewById(R.id.tv_download).getVisibility());
        // Every scan broadcast sent must be for the new copy.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction())) assertEquals(Uri.fromFile(copy), sent.getData());
        // The saved tab now lists the single copy.
        assertEquals(1, savedTab(activity).getAdapter().getItemCount());
    }

    @Test
    public void folderEventsReloadTheListWhileItsRowsStayUsable() throws Exception {
        granted();
        Activity_Whatsapp activity = openFromHome();
        WhatsappStatusFragment fragment = (WhatsappStatusFragment) activity.getSupportFragmentManager().getFragments().get(0);
        putStatuses();
        // The observer event is delivered by hand on the test thread, before any statuses were
        // listed. After 1000 ms the reload has picked up both files.
        fragment.statusObserver.onEvent(FileObserver.MOVED_TO, VID); // arrives while the list is empty
        TestSupport.runLooperFor(1000);
        assertEquals(2, statusList(activity).getAdapter().getItemCount());
        View row = statusList(activity).findViewHolderForAdapterPosition(0).itemView;
        // This second event starts another reload. The download tap below is made on the old row
        // while that reload is still running, and it must still save the file.
        fragment.statusObserver.onEvent(FileObserver.MOVED_TO, "IMG-20240104-WA0003.jpg");
        row.findViewById(R.id.tv_download).performClick(); // tapped while the reload runs
        assertTrue(new File(AppUtils.whatsappSaveFolder, VID).exists());
        TestSupport.runLooperFor(1000);
        shadowOf(activity).clearNextStartedActivities();
        // Once the reload has replaced the row, tapping the old row view must start no screen.
        row.performClick(); // the tap lands once the reload has replaced the row
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps a status in the list and builds the pager it starts. */
    WPImageViewedActivity openStatus(int position, boolean withMode) throws Exception {
        putStatuses();
        granted();
        Activity_Whatsapp list = openFromHome();
        statusList(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = TestSupport.parceled(shadowOf(list).getNextStartedActivity());
        assertEquals(WPImageViewedActivity.class.getName(), intent.getComponent().getClassName());
        // Without the "del" extra the pager opens without a mode.
        if (!withMode) intent.removeExtra("del");
        WPImageViewedActivity activity = Robolectric.buildActivity(WPImageViewedActivity.class, intent).setup().get();
        TestSupport.runLooperFor(500);
        return activity;
    }

    @Test
    public void statusPagerSavesSharesRepostsAndDeletesTheCopy() throws Exception {
        // Position 1 is IMG. Downloading it shows the delete button for the saved copy.
        WPImageViewedActivity activity = openStatus(1, true);
        assertEquals(IMG, ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download).getVisibility());
        activity.findViewById(R.id.download).performClick();
        File copy = new File(AppUtils.whatsappSaveFolder, IMG);
        assertTrue(copy.length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // 55 is exactly the length of that provider prefix, so the Uri must come from the app's
        // provider.
        assertEquals("content://video.downloader.freevideodownloader.provider", shared.toString().substring(0, 55));

        activity.findViewById(R.id.re_post).performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, repost.getAction());
        assertEquals("com.whatsapp", repost.getPackage());
        // The repost targets the com.whatsapp package and carries the same Uri as the share.
        assertEquals(shared, repost.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.delete).performClick();
        yes();
        assertFalse(copy.exists());
        assertTrue(activity.isFinishing());
        // After deleting, the pager finishes and starts itself again with its own intent.
        assertEquals(activity.getIntent(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deleteModeDeletesTheSavedCopy() throws Exception {
        putStatuses();
        granted();
        Activity_Whatsapp list = openFromHome();
        statusList(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The "del" extra is set by hand here to open the pager in delete mode.
        Intent intent = TestSupport.parceled(shadowOf(list).getNextStartedActivity()).putExtra("del", "del");
        WPImageViewedActivity pager = Robolectric.buildActivity(WPImageViewedActivity.class, intent).setup().get();
        // No looper run is needed: the download writes the copy synchronously, and delete then
        // removes it once confirmed.
        pager.findViewById(R.id.download).performClick();
        File copy = new File(AppUtils.whatsappSaveFolder, IMG);
        assertTrue(copy.exists());
        pager.findViewById(R.id.delete).performClick();
        yes();
        assertFalse(copy.exists());
    }

    @Test
    public void videoPagePlaysAndItsSeekBarFollowsPlayback() throws Exception {
        WPImageViewedActivity activity = openStatus(0, true);
        // The first fragment is the page for position 0, which is VID, so its play icon is shown.
        ImageViewFragment page = (ImageViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.iv_play).getVisibility());
        page.getView().findViewById(R.id.iv_image).performClick();
        VideoView video = activity.findViewById(R.id.videoview);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llvideo).getVisibility());
        assertTrue(video.isPlaying());
        assertEquals(page.imageUrl, shadowOf(video).getVideoURIString());
        // The shadow VideoView never prepares by itself, so a 20000 ms duration is set and the
        // prepared listener is called by hand. The total shows "00:20".
        shadowOf(video).setDuration(20000);
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals("00:20", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        seekBar.setProgress(5000);
        // Releasing the bar at 5000 seeks there. The direct seekTo(7000) then moves playback, and
        // after 1000 ms of looper time the bar reads 7000 and the label "00:07". The bar follows
        // the playback position, not the value the user set.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        video.seekTo(7000);
        TestSupport.runLooperFor(1000);
        assertEquals(7000, seekBar.getProgress());
        assertEquals("00:07", ((TextView) activity.findViewById(R.id.current)).getText().toString());
        activity.findViewById(R.id.pause).performClick();
        assertFalse(video.isPlaying());
        // Back while the video layout is shown only hides it, so the pager stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.llvideo).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusPagerOpensWithoutAMode() throws Exception {
        WPImageViewedActivity activity = openStatus(1, false);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Opened at IMG without a mode; moving to page 0 must update the name to VID.
        pager.setCurrentItem(0, false);
        assertEquals(VID, ((TextView) activity.findViewById(R.id.txtname)).getText().toString());
    }

    /** A status saved earlier: the served file in Whatsapp_Saver. */
    static File savedCopy(String name) throws Exception {
        // The save folder is created first because Files.copy needs the parent folder. The copy
        // also throws if the file is already there.
        AppUtils.createSaveFolders();
        File saved = new File(AppUtils.whatsappSaveFolder, name);
        Files.copy(Paths.get("stubs/data/whatsapp", name), saved.toPath());
        return saved;
    }

    @Test
    public void savedGridOpensThePagerWhichSharesAndDeletes() throws Exception {
        File saved = savedCopy(IMG);
        Activity_Whatsapp whatsapp = openFromHome();
        RecyclerView grid = savedTab(whatsapp);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity_View_Whatsapp_Images viewer = next(whatsapp, Activity_View_Whatsapp_Images.class);
        assertEquals(IMG, ((TextView) viewer.findViewById(R.id.txtmainname)).getText().toString());
        viewer.findViewById(R.id.menu_share).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://"));
        viewer.findViewById(R.id.menu_delete).performClick();
        yes();
        assertFalse(saved.exists());
        // Deleting the only saved file restarts the viewer. The new instance finds nothing,
        // finishes and opens the home screen.
        Activity_View_Whatsapp_Images emptied = next(viewer, Activity_View_Whatsapp_Images.class);
        assertTrue(emptied.isFinishing());
        assertEquals(Main_New_Activity.class.getName(), shadowOf(emptied).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedGridSharesAndDeletes() throws Exception {
        File saved = savedCopy(VID);
        Activity_Whatsapp whatsapp = openFromHome();
        RecyclerView grid = savedTab(whatsapp);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, cell.findViewById(R.id.play).getVisibility());
        cell.findViewById(R.id.share).performClick();
        Intent send = shadowOf(whatsapp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        cell.findViewById(R.id.delete).performClick();
        yes();
        assertFalse(saved.exists());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void savedGridShowsTheEmptyStateOnceItsFolderIsGone() throws Exception {
        File saved = savedCopy(IMG);
        ActivityController<Activity_Whatsapp> screen = startFromHome();
        savedTab(screen.get());
        // Stopping the controller here lets backTo run the restart path, as when the user leaves
        // and comes back.
        screen.pause().stop();
        Files.delete(saved.toPath()); // the folder removed with a file manager
        // The folder can be deleted only because its one file was removed just before.
        Files.delete(AppUtils.whatsappSaveFolder.toPath());
        // shouldRefresh is static and read when the screen comes back, which forces the reload
        // that must show the empty state.
        WhatsappSavedFragment.shouldRefresh = true; // another screen asks for a reload
        backTo(screen);
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void deletingInTheSavedPagerLeavesTheGridWhenGoingBack() throws Exception {
        savedCopy(IMG);
        savedCopy(VID);
        ActivityController<Activity_Whatsapp> screen = startFromHome();
        savedTab(screen.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity_View_Whatsapp_Images viewer = next(screen.get(), Activity_View_Whatsapp_Images.class);
        screen.pause().stop();
        viewer.findViewById(R.id.menu_delete).performClick();
        yes();
        // next builds the viewer that restarted itself after the delete, and pressing back there
        // leaves it.
        next(viewer, Activity_View_Whatsapp_Images.class).onBackPressed();
        backTo(screen);
        // Two copies were saved and one was deleted, so the reloaded grid shows one.
        assertEquals(1, ((RecyclerView) screen.get().findViewById(R.id.rv_images)).getAdapter().getItemCount());
    }

    @Test
    public void savingAndDeletingInTheStatusPagerUpdateTheListsWhenGoingBack() throws Exception {
        putStatuses();
        granted();
        ActivityController<Activity_Whatsapp> screen = startFromHome();
        // The same status, IMG at position 1, is saved in the first round and deleted in the
        // second. Each return checks both its mark in the list and the saved count.
        for (boolean save : new boolean[]{true, false}) {
            // savedTab left the pager on page 1 in the previous round, so page 0 is set again
            // before the list row is tapped.
            screen.get().viewPager.setCurrentItem(0, false);
            statusList(screen.get()).findViewHolderForAdapterPosition(1).itemView.performClick();
            WPImageViewedActivity pager = next(screen.get(), WPImageViewedActivity.class);
            screen.pause().stop();
            if (save) {
                pager.findViewById(R.id.download).performClick();
            } else {
                pager.findViewById(R.id.delete).performClick();
                yes();
            }
            pager.onBackPressed();
            backTo(screen);
            View mark = statusList(screen.get()).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_download);
            assertEquals(save ? View.GONE : View.VISIBLE, mark.getVisibility());
            assertEquals(save ? 1 : 0, savedTab(screen.get()).getAdapter().getItemCount());
        }
    }
}
