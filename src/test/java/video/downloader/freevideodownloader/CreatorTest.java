/*
 * Drives the DP creator screens under Robolectric against StandInServer. openFromHome taps the
 * home tile, checks the intent it queued and builds the tab screen from it; that screen loads its
 * frame categories over HTTPS from the server's data folder. serveCategories points the server at
 * a temporary folder holding a custom category file. serverBack restores the default folder and
 * clears host failures after every test, so each test starts from the default categories.
 * putPhotos writes gallery files with fixed modification times that the photo-selection checks
 * rely on, and cell, folderName and folderChecked read bound rows of the selection screen's lists
 * by adapter position.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import standin.ExternalStorageProvider;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.dpcreater.Activity_PhotoSelection_Creater;
import video.downloader.freevideodownloader.dpcreater.Activity_ScrollableTabs_Creater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29 DP creator: Home → "DP generator" tile → frame categories in tabs → gallery photo picker. */
@RunWith(RobolectricTestRunner.class)
public class CreatorTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void device() {
        ExternalStorageProvider.install();
        // A fresh process: no frame categories kept from an earlier test.
        MyApplicationClass.folderIds.clear();
        // The selected paths are a static list as well; left filled, the selection counts and
        // strip in galleryFoldersPhotosSelectAndRemove would not start from zero.
        MyApplicationClass.selectedImagePaths.clear();
    }

    @After
    public void serverBack() {
        // Undoes failHost and serveCategories, so a failing host or a custom category file set by
        // one test cannot reach the next one; a null data folder returns the server to its default
        // files.
        StandInServer.clearFailures();
        StandInServer.setDataDir(null);
    }

    /** Serves ring-category.json with the given text from a data folder of its own. */
    static void serveCategories(String json) throws IOException {
        // Each call makes a fresh temporary directory, so two tests never share or overwrite one
        // category file; the server is pointed at it only after the file is written.
        Path data = Files.createTempDirectory("creator");
        Files.createDirectories(data.resolve("creator"));
        // The answer text is stored as given, so a caller can also serve a body that is not JSON
        // at all, as requestThatFailsHidesTheLoadingViewAndSaysSo does.
        Files.writeString(data.resolve("creator/ring-category.json"), json);
        StandInServer.setDataDir(data);
    }

    /** Home → DP generator tile → the creator screen, run until its categories are in (5 s at most). */
    static Activity_ScrollableTabs_Creater openFromHome() throws Exception {
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.dp_generator).performClick();
        // getNextStartedActivity pops the intent the tile click queued; nothing is launched by
        // itself, so the screen is built from that same intent, and setup() runs create, start and
        // resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_ScrollableTabs_Creater.class.getName(), intent.getComponent().getClassName());
        Activity_ScrollableTabs_Creater activity = Robolectric.buildActivity(Activity_ScrollableTabs_Creater.class, intent).setup().get();
        // The first HTTPS request of a run takes a few seconds; an error answer leaves the loading view up.
        TestSupport.runUntil(5000, () -> activity.loadingView.getVisibility() != View.VISIBLE);
        // When the category host is made to fail, the loading view stays visible, so the wait uses
        // its full limit and the caller gets the screen with the loader still up.
        return activity;
    }

    /** Puts the own photos of stubs/data/creator into two gallery folders of the primary volume, camera-2 the newest. */
    static void putPhotos() throws IOException {
        File storage = Environment.getExternalStorageDirectory();
        String[][] photos = {{"DCIM/Camera", "camera-1.jpg"}, {"DCIM/Camera", "camera-2.jpg"}, {"Pictures/Frames", "frames-1.jpg"}};
        for (int i = 0; i < photos.length; i++) {
            File photo = new File(storage, photos[i][0] + "/" + photos[i][1]);
            photo.getParentFile().mkdirs();
            // Source images are read from stubs/data/creator relative to the working directory;
            // REPLACE_EXISTING lets a later call in the same run overwrite earlier copies.
            Files.copy(Paths.get("stubs/data/creator", photos[i][1]), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Times rise as camera-1 (base + 0), then frames-1 (base + 100 000 ms, i = 2 times 50
            // 000), then camera-2 (base + 200 000 ms, the i == 1 case), so camera-2 is the newest
            // file in DCIM/Camera.
            photo.setLastModified(1_700_000_000_000L + (i == 1 ? 200_000 : i * 50_000));
        }
    }

    @Test
    public void categoriesShowAsTabsOfFrames() throws Exception {
        Activity_ScrollableTabs_Creater activity = openFromHome();
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // With the default data the server answers with two categories, Love with three frames and
        // Birthday with two.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Love", tabs.getTabAt(0).getText().toString());
        assertEquals("Birthday", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // ViewPager keeps the neighbouring page alive by default, so child 0 is the Love list and
        // child 1 the Birthday list, both present without scrolling.
        RecyclerView frames = (RecyclerView) pager.getChildAt(0);
        assertEquals(3, frames.getAdapter().getItemCount());
        View frame = frames.findViewHolderForAdapterPosition(0).itemView;
        ImageView preview = frame.findViewById(R.id.img_frame);
        // Previews are fetched asynchronously; the wait ends once the image view holds a decoded
        // bitmap.
        TestSupport.runUntil(5000, () -> preview.getDrawable() instanceof BitmapDrawable);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        tabs.getTabAt(1).select();
        TestSupport.runLooperFor(300);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((RecyclerView) pager.getChildAt(1)).getAdapter().getItemCount());
        // The first page's frame view stays attached after the switch to the second tab, so its
        // click still starts the photo selection screen.
        frame.performClick();
        assertEquals(Activity_PhotoSelection_Creater.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static RecyclerView.ViewHolder cell(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    static String folderName(Activity activity, int position) {
        return ((TextView) cell(activity, R.id.rv_folders, position).itemView.findViewById(R.id.folders_txt_main)).getText().toString();
    }

    static boolean folderChecked(Activity activity, int position) {
        return ((CheckBox) cell(activity, R.id.rv_folders, position).itemView.findViewById(R.id.folder_checkbox_select)).isChecked();
    }

    @Test
    public void galleryFoldersPhotosSelectAndRemove() throws Exception {
        putPhotos();
        Activity_ScrollableTabs_Creater tabs = openFromHome();
        ((RecyclerView) ((ViewPager) tabs.findViewById(R.id.viewpager)).getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Activity_PhotoSelection_Creater.class.getName(), intent.getComponent().getClassName());
        Activity_PhotoSelection_Creater activity = Robolectric.buildActivity(Activity_PhotoSelection_Creater.class, intent).setup().get();
        // Gives the selection screen time to scan the gallery folders written by putPhotos.
        TestSupport.runLooperFor(500);

        RecyclerView folders = activity.findViewById(R.id.rv_folders), photos = activity.findViewById(R.id.rv_photos),
                selected = activity.findViewById(R.id.rv_selected);
        assertEquals(2, folders.getAdapter().getItemCount());
        assertTrue(folderChecked(activity, 0));
        assertFalse(folderChecked(activity, 1));
        // The folder order is not pinned down, so the Camera row is found by name and the other
        // row is 1 - camera; only the first row is expected to start checked.
        int camera = folderName(activity, 0).equals("Camera") ? 0 : 1;
        assertEquals("Frames", folderName(activity, 1 - camera));
        assertEquals(View.GONE, selected.getVisibility());

        // Open the Camera folder: it is checked alone and its two photos show, newest first.
        cell(activity, R.id.rv_folders, camera).itemView.findViewById(R.id.viewclikers).performClick();
        TestSupport.runLooperFor(500);
        assertTrue(folderChecked(activity, camera));
        assertFalse(folderChecked(activity, 1 - camera));
        assertEquals(2, photos.getAdapter().getItemCount());
        // folderImages is a static list on the selection activity; its first entry is camera-2
        // because putPhotos gave it the latest modification time.
        assertTrue(Activity_PhotoSelection_Creater.folderImages.get(0).image_Path_sd.endsWith("DCIM/Camera/camera-2.jpg"));

        // Select the newest photo twice and the other once: the strip slides in with three cells and the fillers.
        for (int position : new int[]{0, 0, 1}) {
            cell(activity, R.id.rv_photos, position).itemView.findViewById(R.id.viewclikers).performClick();
            TestSupport.runLooperFor(500);
        }
        assertEquals(View.VISIBLE, selected.getVisibility());
        // Three picks (photo 0 twice, photo 1 once) plus 20 filler cells make 23. A photo may be
        // picked more than once, and each pick becomes its own cell.
        assertEquals(3 + 20, selected.getAdapter().getItemCount());
        // The counter on the newest photo's cell shows how many times that photo is picked, here
        // 2.
        assertEquals("2", ((TextView) cell(activity, R.id.rv_photos, 0).itemView.findViewById(R.id.folders_txt_main)).getText().toString());
        assertEquals(View.VISIBLE, cell(activity, R.id.rv_selected, 2).itemView.getVisibility());
        // Position 3 is the first filler cell, which stays in the list but is invisible, so the
        // strip keeps its length.
        assertEquals(View.INVISIBLE, cell(activity, R.id.rv_selected, 3).itemView.getVisibility());

        // Remove the first selected cell: the newest photo is selected once more only.
        View remove = cell(activity, R.id.rv_selected, 0).itemView.findViewById(R.id.img_remove_pic);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        TestSupport.runLooperFor(500);
        // One of the two camera-2 picks is gone, leaving 2 picks plus 20 fillers. The remaining
        // camera-2 pick now heads selectedImages, which keeps picks in the order they were made.
        assertEquals(2 + 20, selected.getAdapter().getItemCount());
        assertEquals("1", ((TextView) cell(activity, R.id.rv_photos, 0).itemView.findViewById(R.id.folders_txt_main)).getText().toString());
        assertTrue(MyApplicationClass.instance.selectedImages.get(0).image_Path_sd.endsWith("camera-2.jpg"));
    }

    @Test
    public void failedCategoryRequestKeepsTheLoadingView() throws Exception {
        // With the category host failing, openFromHome's wait runs out: the loader stays up and no
        // tab is added.
        StandInServer.failHost("content-api.example");
        Activity_ScrollableTabs_Creater activity = openFromHome();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void categoriesSharingANameKeepTheirOwnTabs() throws Exception {
        // Both categories are named Love but have ids 1 and 4. Two tabs, with the second holding
        // category 4's two frames, show that tabs follow the category entry and are not merged by
        // name.
        serveCategories("{\"status\": true, \"data\": ["
                + "{\"id\": 1, \"cat_name\": \"Love\", \"image\": [{\"id\": 11, \"cat_id\": 1, \"preview\": \"https://www.instagram.com/media/frame-love-1.png\"}]},"
                + "{\"id\": 4, \"cat_name\": \"Love\", \"image\": [{\"id\": 41, \"cat_id\": 4, \"preview\": \"https://www.instagram.com/media/frame-love-2.png\"},"
                + "{\"id\": 42, \"cat_id\": 4, \"preview\": \"https://www.instagram.com/media/frame-love-3.png\"}]}]}");
        Activity_ScrollableTabs_Creater activity = openFromHome();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Love", tabs.getTabAt(1).getText().toString());
        assertEquals(2, ((RecyclerView) ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(1)).getAdapter().getItemCount());
    }

    @Test
    public void requestThatFailsHidesTheLoadingViewAndSaysSo() throws Exception {
        serveCategories("<html>busy</html>"); // no JSON: the request fails as without a connection
        Activity_ScrollableTabs_Creater activity = openFromHome();
        // Unlike a failing host, an answer that cannot be parsed is expected to hide the loader
        // and show the connection toast.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
