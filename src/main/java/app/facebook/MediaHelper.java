/*
 * Pairs a size formatter with a Callable that returns the parsed page or throws. The fetcher reads
 * the login state each time call runs, not when it is built, and as an inner class it uses the
 * outer helper's context.
 */
package app.facebook;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import video.downloader.freevideodownloader.MyApplicationClass;

/**
 * Fetches a Facebook page for FacebookFragment and formats the sizes it shows.
 */
public class MediaHelper {
    public final Context context;

    public MediaHelper(Context context) {
        this.context = context;
    }

    /**
     * A byte count as "1.5 MB"; a size the server did not send (-1) shows as "Unknown".
     */
    public String formatFileSize(int size) {
        if (size < 0) {
            return "Unknown";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        double value = size;
        // Divides by 1024 until the value is below 1024 or the largest unit is reached: 1,572,864
        // bytes becomes 1536 KB, then 1.5 MB. Anything past the GB range stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The pattern keeps at most one decimal and groups thousands in the default locale, so in
        // English 1023 bytes shows as "1,023 B" and 1536 as "1.5 KB".
        return new DecimalFormat("#,##0.#").format(value) + " " + units[unit];
    }

    /**
     * The page at url, sent with the stored Facebook cookie while logged in.
     */
    public class DocumentFetcher implements Callable<Document> {
        public final String url;

        public DocumentFetcher(String url) {
            this.url = url;
        }

        @Override
        public Document call() throws Exception {
            // maxBodySize(0) removes Jsoup's body size cap, so large pages are read in full.
            Connection connection = Jsoup.connect(url).maxBodySize(0);
            if (new SessionPrefs(context).isLoggedIn()) {
                connection.header("cookie", MyApplicationClass.getFbCookies());
            }
            return connection.get();
        }
    }
}
