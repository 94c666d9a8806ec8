/*
 * Robolectric tests that drive the caption screens the way a user would. Each test starts from the
 * main screen and taps the caption tile, waits for the categories StandInServer serves, then opens
 * a quote list or the quote image screen and acts on rows and dialogs. It then checks views, the
 * clipboard, quotes.db, started intents, toasts, shared preferences and files on external storage.
 * The helpers at the top wrap each step so every assertion runs after the main looper has handled
 * what the step posted. The server starts once per class, storage is installed before each test,
 * and any data folder a test sets is cleared after it.
 */
package video.downloader.freevideodownloader;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import standin.ExternalStorageProvider;
import standin.StandInServer;
import video.downloader.freevideodownloader.activity.Main_New_Activity;
import video.downloader.freevideodownloader.captions.Activity_Home_Caption;
import video.downloader.freevideodownloader.captions.Activity_ImageSet_Caption;
import video.downloader.freevideodownloader.captions.Activity_List_Caption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 quote categories, quotes, favourites, quote of the day; J25 quote image: Home → caption tile onwards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionsTest {
    /** The served categories (stubs/data/captions): Life (id 10) and Friendship (id 22). */
    static final String LIFE = "Life";
    /** The bundled backgrounds (values/captions.xml), by index. */
    static final int[] BACKGROUNDS = {0xFF263238, 0xFF4E342E, 0xFF1A237E, 0xFF004D40, 0xFF311B92, 0xFFB71C1C, 0xFF33691E, 0xFF880E4F, 0xFF01579B, 0xFF3E2723};

    @BeforeClass
    public static void server() {
        // Started once for the whole class; every category request from every test goes to it.
        StandInServer.start();
    }

    @Before
    public void device() {
        // Runs before each test, so storage is in place before any screen opens.
        ExternalStorageProvider.install();
    }

    @After
    public void restore() {
        // Clears the data folder openServing may have set, so the next test is served the default
        // categories again.
        StandInServer.setDataDir(null);
    }

    /**
     * Opens the next screen like WhatsappTest.next, then gives the main looper 300 ms so the new
     * screen's posted work runs before any assertion.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        T activity = WhatsappTest.next(from, type);
        TestSupport.runLooperFor(300);
        return activity;
    }

    /** Home → caption tile → the categories screen, run until the categories and the quote of the day are in. */
    static Activity_Home_Caption openFromHome() throws Exception {
        // MainScreenTest.main(null) supplies the home screen, whose caption tile opens the
        // categories screen.
        Main_New_Activity main = MainScreenTest.main(null);
        main.findViewById(R.id.caption).performClick();
        Activity_Home_Caption home = next(main, Activity_Home_Caption.class);
        // Until the grid or the empty state shows (at most 10 s), then the quote of the day's 500 ms.
        TestSupport.runUntil(10_000, () -> home.adapter != null || home.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        // 600 ms rather than exactly 500 leaves a margin past the quote-of-the-day delay.
        TestSupport.runLooperFor(600);
        return home;
    }

    /** Serves one category file with the given text from a data folder of its own, then opens the categories screen. */
    static Activity_Home_Caption openServing(String category) throws Exception {
        // A fresh temp directory per call, so tests never share served files.
        Path data = Files.createTempDirectory("captions");
        Files.createDirectories(data.resolve("captions"));
        // The text is written as-is into captions/1.json; the tests below pass both a non-JSON
        // body and a category with an empty quote list.
        Files.writeString(data.resolve("captions/1.json"), category);
        StandInServer.setDataDir(data);
        return openFromHome();
    }

    /** Taps the category at position and returns its quote list. */
    static Activity_List_Caption openCategory(Activity_Home_Caption home, int position) throws Exception {
        RecyclerView grid = home.findViewById(R.id.rcvCategory);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out; these
        // grids are small enough to be fully on screen, so the lookup finds the row.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(home, Activity_List_Caption.class);
    }

    static RecyclerView.ViewHolder row(Activity_List_Caption list, int position) {
        // Same lookup as for the grid, but in the quote list, so a row must be on screen to be
        // found.
        return ((RecyclerView) list.findViewById(R.id.rcvQuoteList)).findViewHolderForAdapterPosition(position);
    }

    static void tap(RecyclerView.ViewHolder row, int id) {
        row.itemView.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int favouriteRows(Context context, String sid) {
        // Opened read-only straight from the database file, apart from the app's own access, so it
        // sees what the app has written to disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("quotes.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Counts the rows for one quote id; QUOTES and FAV are selected but only the count is
        // used. Try-with-resources closes the cursor, and finally closes the database even when
        // the query throws.
        try (Cursor rows = db.rawQuery("select QUOTES, FAV from Quotes where SID = ?", new String[]{sid})) {
            return rows.getCount();
        } finally {
            db.close();
        }
    }

    static int likeIcon(RecyclerView.ViewHolder row) {
        // Uses the resource id Robolectric recorded when the drawable was loaded, so icons compare
        // as R.drawable ids.
        return shadowOf(((ImageView) row.itemView.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId();
    }

    /** Picks the item of the latest item dialog. */
    static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // Idle so the item's handler finishes before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses one button of the latest dialog, asserting it was showing before the press and
     * closed after it.
     */
    static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    static int backgroundColor(Activity_ImageSet_Caption screen) {
        // Reads the solid colour of a GradientDrawable, so this throws ClassCastException once a
        // picture background has replaced it.
        return ((GradientDrawable) screen.backgroundView.getDrawable()).getColor().getDefaultColor();
    }

    /** Life → its second quote → the quote image screen. */
    static Activity_ImageSet_Caption quoteImage() throws Exception {
        // Position 0 is Life; row 1 is its second quote, and its image button opens the quote
        // image screen.
        Activity_List_Caption list = openCategory(openFromHome(), 0);
        tap(row(list, 1), R.id.ivImage);
        Activity_ImageSet_Caption screen = next(list, Activity_ImageSet_Caption.class);
        shadowOf(screen).setIsTaskRoot(false); // started from the list, as on a device
        return screen;
    }

    @Test
    public void categoriesLeadToQuotesThatCopyLikeAndShare() throws Exception {
        Activity_Home_Caption home = openFromHome();
        RecyclerView grid = home.findViewById(R.id.rcvCategory);
        // Two categories are served by default, with Friendship at position 1.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Friendship", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle)).getText().toString());
        // The spinner is hidden once the grid is filled.
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());

        // No quote of Life is a favourite; looking them up leaves no open cursor for the collector to find.
        List<String> leaks = Collections.synchronizedList(new ArrayList<>());
        // StrictMode reports SQLite objects that are garbage-collected without being closed; the
        // penalty listener runs on the reporting thread and collects each message.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyListener(Runnable::run, v -> leaks.add(v.getMessage())).build());
        Activity_List_Caption list = openCategory(home, 0);
        // Several collect-and-finalize rounds give an unclosed cursor the chance to be finalized
        // and reported, since one round may not reach it.
        for (int i = 0; i < 5; i++) {
            System.gc();
            System.runFinalization();
        }
        // Back to LAX so the detector does not affect later steps or tests.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        // Only leaks whose message names a "where SID" query fail the test, and the whole list is
        // printed if one does.
        assertFalse(leaks.toString(), leaks.stream().anyMatch(leak -> leak.contains("where SID")));
        assertEquals(LIFE, ((TextView) list.findViewById(R.id.tvCategory)).getText().toString());
        // Life has three quotes, and the second one is checked below.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rcvQuoteList)).getAdapter().getItemCount());
        RecyclerView.ViewHolder second = row(list, 1);
        assertEquals("A quiet morning is a gift. Use it well.", ((TextView) second.itemView.findViewById(R.id.tvQuote)).getText().toString());

        tap(second, R.id.ivCopy);
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the displayed quote text on the clipboard.
        assertEquals("A quiet morning is a gift. Use it well.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The icon starts unliked; one tap switches it and writes one row for the quote's SID
        // 1002.
        assertEquals(R.drawable.like_unpress_01, likeIcon(second));
        tap(second, R.id.ivLike);
        assertEquals(R.drawable.like_press_01, likeIcon(second));
        assertEquals(1, favouriteRows(list, "1002"));

        tap(second, R.id.ivShare);
        // The share goes through a chooser wrapping the ACTION_SEND intent, so the text is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A quiet morning is a gift. Use it well.", send.getStringExtra(Intent.EXTRA_TEXT));

        // The list opened again shows the quote as liked, from quotes.db.
        list.findViewById(R.id.ivBack).performClick();
        // Back finishes the list; opening Life again builds a new list, so the liked icon can only
        // come from the database.
        assertTrue(list.isFinishing());
        assertEquals(R.drawable.like_press_01, likeIcon(row(openCategory(home, 0), 1)));
    }

    @Test
    public void unlikeRemovesTheRow() throws Exception {
        Activity_List_Caption list = openCategory(openFromHome(), 0);
        // Likes 1001 and 1003, then unlikes 1001: the unlike deletes that row entirely while the
        // row for 1003 stays.
        tap(row(list, 0), R.id.ivLike);
        tap(row(list, 2), R.id.ivLike);
        tap(row(list, 0), R.id.ivLike);
        assertEquals(0, favouriteRows(list, "1001"));
        assertEquals(1, favouriteRows(list, "1003"));
        assertEquals(R.drawable.like_unpress_01, likeIcon(row(list, 0)));
    }

    @Test
    public void favouritesListTheLikedQuotes() throws Exception {
        Activity_Home_Caption home = openFromHome();
        // The options-menu path opens favourites before anything is liked, which shows the
        // empty-state text.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_favourites));
        Activity_List_Caption empty = next(home, Activity_List_Caption.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNofav).getVisibility());

        // Position 1 is Friendship; liking its second quote makes one favourite.
        tap(row(openCategory(home, 1), 1), R.id.ivLike);
        // Reaches the same favourites item through the popup on the menu icon instead of the
        // options menu.
        home.findViewById(R.id.ivMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_favourites));
        Activity_List_Caption favourites = next(home, Activity_List_Caption.class);
        assertEquals("Favourites", ((TextView) favourites.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(View.GONE, favourites.findViewById(R.id.tvNofav).getVisibility());
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.rcvQuoteList)).getAdapter().getItemCount());
        RecyclerView.ViewHolder liked = row(favourites, 0);
        assertEquals("Good friends make long roads short.", ((TextView) liked.itemView.findViewById(R.id.tvQuote)).getText().toString());
        assertEquals(R.drawable.like_press_01, likeIcon(liked));
    }

    @Test
    public void quoteOfTheDayIsOneServedQuote() throws Exception {
        Activity_Home_Caption home = openFromHome();
        // The chosen quote is stored under pref_quote in the ad_pref preferences.
        String quote = home.getSharedPreferences("ad_pref", 0).getString("pref_quote", null);
        // Both served category files are joined; the stored quote must appear in double quotes
        // inside them, which ties it to a served entry.
        String served = new String(Files.readAllBytes(Paths.get("stubs/data/captions/10.json"))) + new String(Files.readAllBytes(Paths.get("stubs/data/captions/22.json")));
        assertTrue(quote, served.contains("\"" + quote + "\""));
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_day_quote));
        Activity_ImageSet_Caption screen = next(home, Activity_ImageSet_Caption.class);
        assertEquals("Quote of the Day", ((TextView) screen.findViewById(R.id.tvCategory)).getText().toString());
        // The image screen breaks the line after every full stop: "A. B." becomes "A.\n B.\n".
        assertEquals(quote.replace(".", ".\n"), screen.quoteView.getText().toString());
    }

    @Test
    public void quoteImageChangesBackgroundDragsTextAndSavesThroughTheMediaProvider() throws Exception {
        Activity_ImageSet_Caption screen = quoteImage();
        assertEquals("A quiet morning is a gift.\n Use it well.\n", screen.quoteView.getText().toString());
        // Category 10 starts at background 7; a tap shows the next one.
        assertEquals(BACKGROUNDS[7], backgroundColor(screen));
        screen.findViewById(R.id.LtQuote).performClick();
        // 500 ms lets the background change finish before the colour is read.
        TestSupport.runLooperFor(500);
        assertEquals(BACKGROUNDS[8], backgroundColor(screen));

        screen.findViewById(R.id.ivEdit).performClick();
        // Item 1 of the edit dialog opens the background list; item 0, the gallery picker, is used
        // in the next test.
        choose(1);
        RecyclerView backgrounds = screen.dialog.findViewById(R.id.rcvBackgrounds);
        TestSupport.runLooperFor(300);
        // Picking index 2 closes the dialog and applies BACKGROUNDS[2].
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.runLooperFor(500);
        assertFalse(screen.dialog.isShowing());
        assertEquals(BACKGROUNDS[2], backgroundColor(screen));

        View text = screen.quoteView;
        float x = text.getX(), y = text.getY();
        long now = SystemClock.uptimeMillis();
        // The drag moves from (10,10) to (30,50), a change of 20 in x and 40 in y, which the
        // view's position must follow exactly.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 50, 0));
        TestSupport.runLooperFor(100);
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, 50, 0));
        assertEquals(x + 20, text.getX(), 0.01);
        assertEquals(y + 40, text.getY(), 0.01);
        // The new y is also stored under pref_moved_viewY in the moved_view preferences.
        assertEquals(y + 40, screen.getSharedPreferences("moved_view", 0).getFloat("pref_moved_viewY", 0), 0.01);

        // Android 9 and older write the file themselves. Without the storage permission home could
        // not make the save folders, so the first save makes them.
        try (Stream<Path> made = Files.walk(Environment.getExternalStorageDirectory().toPath().resolve("Download/Story Saver For Instagram"))) {
            // Deleting the deepest paths first (reverse order) empties each folder before the
            // folder itself is removed.
            made.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        // This direct call must leave exactly one file in the Caption folder, which it has to
        // recreate first.
        screen.saveImageToFile();
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram/Caption").list().length);

        // The Save button's result is checked through MediaStore.Downloads rather than by listing
        // the folder.
        screen.findViewById(R.id.LtSave).performClick();
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = screen.getContentResolver();
        try (Cursor saved = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"_data", "relative_path"},
                "_display_name LIKE 'GirlQuotes_%'", null, null)) {
            // Exactly one entry whose display name starts with GirlQuotes_.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertEquals("Download/Story Saver For Instagram/Caption/", saved.getString(1));
            File file = new File(saved.getString(0));
            assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/Story Saver For Instagram/Caption"), file.getParentFile());
            // The saved bitmap is as wide as the quote layout, so the picture is a capture of that
            // view.
            assertEquals(screen.findViewById(R.id.LtQuote).getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
        }

        // Before the quote is laid out (no size yet) there is no picture to save, and either way says so.
        screen.findViewById(R.id.LtQuote).layout(0, 0, 0, 0);
        screen.findViewById(R.id.LtSave).performClick();
        assertEquals("Could not make the image", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        screen.saveImageToFile();
        assertEquals("Could not make the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPictureIsCroppedIntoTheBackground() throws Exception {
        // Storage permission is granted before the screen opens, as this test places a picture in
        // shared storage.
        StartChainTest.grantStorage();
        Path camera = Environment.getExternalStorageDirectory().toPath().resolve("DCIM/Camera");
        Files.createDirectories(camera);
        // One picture goes into DCIM/Camera; the media provider query below needs at least one
        // image entry.
        Files.copy(Paths.get("stubs/data/media/photo.jpg"), camera.resolve("photo.jpg"));
        Activity_ImageSet_Caption screen = quoteImage();

        screen.findViewById(R.id.ivEdit).performClick();
        choose(0);
        // The gallery pick is started for a result, and the test answers it itself.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery app answers with the picture's entry in the media provider.
        Uri picked;
        try (Cursor images = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertTrue(images.moveToFirst());
            picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.getString(0));
        }
        // Delivering the pick result makes the screen start the crop activity next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // UCropActivity is built from a parceled copy of the crop intent and finishes during
        // setup; its result code and parceled result intent are then fed back to the screen.
        Activity crop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, TestSupport.parceled(cropIntent)).setup().get();
        assertTrue(crop.isFinishing());
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), TestSupport.parceled(shadowOf(crop).getResultIntent()));
        TestSupport.runLooperFor(800);
        // The crop output is written to the external cache as LifeQuoteCroppedImage.jpg.
        File cropped = new File(screen.getExternalCacheDir(), "LifeQuoteCroppedImage.jpg");
        assertEquals(64, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
        // With a picture set, hasImage is true and the background is no longer a GradientDrawable,
        // so backgroundColor no longer applies.
        assertTrue(screen.hasImage);
        assertFalse(screen.backgroundView.getDrawable() instanceof GradientDrawable);

        // Leaving asks first; "No" keeps the screen, "Yes" closes it.
        screen.onBackPressed();
        // NEGATIVE is "No": the screen stays open and keeps its picture.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertTrue(screen.hasImage);
        // The back icon asks the same question, and POSITIVE closes the screen.
        screen.findViewById(R.id.ivBack).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void quoteImageSharesAsTextOrPicture() throws Exception {
        Activity_ImageSet_Caption screen = quoteImage();
        screen.findViewById(R.id.ivShare).performClick();
        // Item 0 shares text through a chooser, whose wrapped intent carries the line-broken
        // quote.
        choose(0);
        Intent text = ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("A quiet morning is a gift.\n Use it well.\n", text.getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.ivShare).performClick();
        // Item 1 shares a picture as a plain ACTION_SEND, parceled so its extras read as a
        // receiver would see them.
        choose(1);
        Intent send = TestSupport.parceled(shadowOf(screen).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI uses the app's provider authority, the package name plus ".provider".
        assertEquals("video.downloader.freevideodownloader.provider", image.getAuthority());
        // Opening the URI through the content resolver must yield a decodable image.
        assertNotNull(BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(image)));

        // Before the quote is laid out (no size yet) there is no picture to share, and it says so.
        screen.findViewById(R.id.LtQuote).layout(0, 0, 0, 0);
        screen.findViewById(R.id.ivShare).performClick();
        choose(1);
        assertEquals("Could not make the image", ShadowToast.getTextOfLatestToast());
        // No activity is started when the picture cannot be made.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverAnswerThatIsNoQuoteListShowsTheEmptyState() throws Exception {
        // An HTML body instead of JSON ends in the empty state with the spinner hidden.
        Activity_Home_Caption home = openServing("<html>busy</html>");
        assertEquals(View.VISIBLE, home.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void categoriesWithoutQuotesGiveNoQuoteOfTheDay() throws Exception {
        Activity_Home_Caption home = openServing("{\"id\": \"1\", \"name\": \"Life\", \"quote\": []}");
        // A category with an empty quote list adds no grid item, and no quote of the day is
        // stored.
        assertEquals(0, home.adapter.getItemCount());
        assertNull(home.getSharedPreferences("ad_pref", 0).getString("pref_quote", null));
    }
}
