/*
 * Helpers shared by the Robolectric tests. The main looper is driven in small virtual steps with
 * short real sleeps in between, so worker threads doing real I/O can post their results back. The
 * helpers also reset the app's static state, read the served media files from disk, place files
 * with set modification times, and copy intents through a Parcel. runUntil is built on
 * runLooperFor, and the other helpers stand alone.
 */
package video.downloader.freevideodownloader;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.media.AppUtils;
import app.media.PrefsManager;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while the app's background work (network, tasks) answers in real time. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Advances the main looper's clock by millis, in steps, letting worker threads post back. */
    public static void runLooperFor(long millis) throws InterruptedException {
        // Each round sleeps 20 ms of real time and then moves the looper clock on by 100 ms. For
        // millis = 500 that is 5 rounds, about 100 ms real and 500 ms virtual. A value that is not
        // a multiple of 100 rounds up, so 150 runs 2 rounds.
        for (long done = 0; done < millis; done += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This last idle runs whatever the final round posted for now, without moving the clock
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, realMillis of real time at most; whether it holds. */
    public static boolean runUntil(long realMillis, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so one that already holds returns at once
        // without running the looper at all.
        for (long end = System.currentTimeMillis() + realMillis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            runLooperFor(100);
        }
        // The condition is checked once more, so this returns true when the last step made it
        // hold, even if the deadline has passed.
        return done.getAsBoolean();
    }

    /** The app's process-wide state as a fresh start has it: no saved state, not paused, preferences read anew. */
    public static void freshProcess() {
        // These static fields outlive a single test in the same JVM, so they are reset here before
        // a screen reads them.
        AppUtils.lastState = "false";
        AppUtils.isPaused = false;
        PrefsManager.instance = null;
    }

    /** A file the stand-in serves as media (stubs/data/media). */
    public static byte[] served(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs/data/media", name));
    }

    /** Copies the named files of folder from into folder to, each 100 s newer than the one before it. */
    public static void putOldestFirst(String from, File to, String... names) throws IOException {
        for (int i = 0; i < names.length; i++) {
            File f = new File(to, names[i]);
            // Files.copy without REPLACE_EXISTING throws if the target exists, so each name must
            // be absent from the folder to.
            Files.copy(Paths.get(from, names[i]), f.toPath());
            // Each time is a fixed base plus i times 100 000 ms. names[0] is the oldest, and
            // names[1] is exactly 100 s newer. The boolean that setLastModified returns is
            // ignored.
            f.setLastModified(1_700_000_000_000L + i * 100_000L);
        }
    }

    /** The intent as a device hands it to the started screen: a copy made through a Parcel. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The position is moved back to the start; otherwise createFromParcel would read from
            // where writing stopped.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel is recycled in finally, so it goes back to the pool even when
            // unmarshalling throws.
            parcel.recycle();
        }
    }
}
