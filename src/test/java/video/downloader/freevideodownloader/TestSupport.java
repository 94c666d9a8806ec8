package video.downloader.freevideodownloader;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper while the app's background work (network, tasks) answers in real time. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Advances the main looper's clock by millis, in steps, letting worker threads post back. */
    public static void runLooperFor(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
