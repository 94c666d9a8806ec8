package video.downloader.freevideodownloader;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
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

    /** The intent as a device hands it to the started screen: a copy made through a Parcel. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
