// Stand-in route of the content API's quote categories (GET content-api.example/api/instore/quote), answered from stubs/data/captions.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Each file dataDir/captions/&lt;category id&gt;.json holds one category (id, name, its quotes);
 * the answer lists them all by id under "data" with status true. A request without the
 * AuthorizationKey header is refused (401, status false); no categories give status false.
 */
final class CaptionRoutes {
    private CaptionRoutes() {
    }

    static void quotes(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            StandInServer.sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\",\"data\":null}");
            return;
        }
        String key = ex.getRequestHeaders().getFirst("AuthorizationKey");
        if (key == null || key.trim().isEmpty()) {
            StandInServer.sendJson(ex, 401, "{\"status\":false,\"message\":\"AuthorizationKey is required\",\"data\":null}");
            return;
        }
        Path dir = StandInServer.dataDir().resolve("captions");
        List<String> categories = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("[0-9]+\\.json"))
                        .sorted(Comparator.comparingLong(f -> Long.parseLong(f.getFileName().toString().replace(".json", ""))))::iterator) {
                    categories.add(Files.readString(file).trim());
                }
            }
        }
        if (categories.isEmpty()) {
            StandInServer.sendJson(ex, 200, "{\"status\":false,\"message\":\"No quotes found\",\"data\":[]}");
            return;
        }
        StandInServer.sendJson(ex, 200, "{\"status\":true,\"message\":\"Quotes\",\"data\":[" + String.join(",", categories) + "]}");
    }
}
