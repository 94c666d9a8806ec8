// Stand-in for the content API's hashtag categories (GET content-api.example/api/instore/hashtag), built from stubs/data/hashtag.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Each file hashtag/&lt;id&gt;.json holds one category (name and its tag groups); the answer lists
 * them by id, each tag group carrying its category's name. A request without an AuthorizationKey
 * header is refused (401, status false).
 */
final class HashtagRoutes {
    private HashtagRoutes() {
    }

    static void register() {
        StandInServer.route("content-api.example", "/api/instore/hashtag", HashtagRoutes::categories);
    }

    private static void categories(HttpExchange ex) throws IOException {
        if (StandInServer.refusedContentGet(ex)) {
            return;
        }
        JsonArray data = new JsonArray();
        for (Path file : StandInServer.numberedJson(StandInServer.dataDir().resolve("hashtag"))) {
            JsonObject category = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            category.addProperty("id", id(file));
            for (JsonElement group : category.getAsJsonArray("hashtag")) {
                group.getAsJsonObject().add("category", category.get("name"));
            }
            data.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", data.size() > 0);
        answer.addProperty("message", data.size() == 0 ? "No hashtags found" : "Hashtags fetched successfully");
        answer.add("data", data);
        StandInServer.sendJson(ex, 200, answer.toString());
    }

    private static int id(Path file) {
        String name = file.getFileName().toString();
        return Integer.parseInt(name.substring(0, name.length() - ".json".length()));
    }
}
