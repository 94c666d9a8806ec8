// Stand-in for the content API's DP-creator route (frame categories), registered by StandInServer; data stubs/data/creator.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * GET content-api.example/api/instore/ring-category: the frame categories with their frames
 * (stubs/data/creator/ring-category.json; the frame images are served by the media route). A
 * request without an AuthorizationKey header is refused with 401, as the API does.
 */
final class CreatorRoutes {
    private CreatorRoutes() {}

    static void register() {
        StandInServer.route("content-api.example", "/api/instore/ring-category", CreatorRoutes::ringCategory);
    }

    private static void ringCategory(HttpExchange ex) throws IOException {
        if (StandInServer.refusedContentGet(ex)) {
            return;
        }
        Path file = StandInServer.dataDir().resolve("creator").resolve("ring-category.json");
        if (!Files.isRegularFile(file)) {
            StandInServer.sendJson(ex, 200, "{\"status\":false,\"message\":\"No categories\",\"data\":null}");
            return;
        }
        StandInServer.sendJson(ex, 200, Files.readString(file));
    }
}
