// Stand-in route of the content API's quote categories (GET content-api.example/api/instore/quote), answered from stubs/data/captions.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Each file dataDir/captions/&lt;category id&gt;.json holds one category (id, name, its quotes);
 * the answer lists them all by id under "data" with status true. A request without the
 * AuthorizationKey header is refused (401, status false); no categories give status false.
 */
final class CaptionRoutes {
    private CaptionRoutes() {
    }

    static void quotes(HttpExchange ex) throws IOException {
        if (StandInServer.refusedContentGet(ex)) {
            return;
        }
        List<String> categories = new ArrayList<>();
        for (Path file : StandInServer.numberedJson(StandInServer.dataDir().resolve("captions"))) {
            categories.add(Files.readString(file).trim());
        }
        if (categories.isEmpty()) {
            StandInServer.sendJson(ex, 200, "{\"status\":false,\"message\":\"No quotes found\",\"data\":[]}");
            return;
        }
        StandInServer.sendJson(ex, 200, "{\"status\":true,\"message\":\"Quotes\",\"data\":[" + String.join(",", categories) + "]}");
    }
}
