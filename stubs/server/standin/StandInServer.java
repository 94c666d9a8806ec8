// Stand-in for the app's remote services (config server, ...), run inside the test JVM; answers are computed from the request and stubs/data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80 (or the loopback address in -Dstandin.ip; every host in stubs/hosts.txt resolves there
 * through target/standin/hosts), both dispatching by Host header and path prefix to the routes
 * registered below.
 *
 * <p>Robolectric loads this class once per sandbox class loader, so one JVM may hold several
 * copies of it while only the first copy's servers run. Everything a test changes at run time
 * (data folder, failing hosts, the started flag) therefore lives in System properties, which all
 * copies share. Routes are registered in the static block, so every copy holds the same table;
 * a route added at run time through {@link #route} is seen only by the copy that added it.
 */
public final class StandInServer {

    private static final String STARTED = "standin.started", DATA_DIR = "standin.dataDir",
            FAIL_HOSTS = "standin.failHosts";
    /** Feedback messages received in this run (a System property, shared by every copy of this class). */
    private static final String FEEDBACK = "standin.feedback";
    /** The fields a feedback message must carry (the seven the app sends). */
    private static final String[] FEEDBACK_FIELDS = {"app_name", "package_name", "message", "email", "device_model", "sdk_version", "app_version"};
    private static final String DEFAULT_DATA_DIR = "stubs/data";

    /** host (lower case) -> path prefix -> handler; the longest matching prefix wins. */
    private static final Map<String, Map<String, HttpHandler>> ROUTES = new LinkedHashMap<>();

    static {
        route("config-server.example", "/api/get-ads-list", StandInServer::getAdsList);
        route("gameapi.example", "/api/", files("game", "/api/"));
        route("content-api.example", "/api/feedback", StandInServer::feedback);
        // Media files the viewers download (data stubs/data/media), by path; 404 otherwise.
        route("www.instagram.com", "/media/", files("media", "/media/"));
        TwitterRoutes.register();
        HashtagRoutes.register();
        CreatorRoutes.register();
        route("content-api.example", "/api/instore/quote", CaptionRoutes::quotes);
        ProfileRoutes.register();
        FacebookRoutes.register();
        InstagramRoutes.register();
    }

    private StandInServer() {}

    // ---------------------------------------------------------------------------------- API

    /** Starts both servers once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        synchronized (System.getProperties()) { // one lock for every copy of this class
            if (System.getProperty(STARTED) != null) return;
            HttpsServer https = null;
            try {
                https = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                HttpServer http;
                try {
                    http = HttpServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), 80), 50);
                } catch (IOException e) {
                    https.stop(0);
                    throw e;
                }
                for (HttpServer s : new HttpServer[] {https, http}) {
                    s.createContext("/", StandInServer::dispatch);
                    s.setExecutor(pool(s == https ? "standin-https-" : "standin-http-"));
                }
                // The JDK's dispatcher thread takes its daemon flag from the thread that starts
                // it, so start from a daemon thread: the servers must not keep the JVM alive.
                HttpsServer httpsServer = https;
                Thread starter = new Thread(() -> { httpsServer.start(); http.start(); }, "standin-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                System.setProperty(STARTED, "true");
            } catch (BindException e) {
                // Fine when our own servers (started by another copy of this class) hold the ports.
                if (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("standin-http"))) {
                    System.setProperty(STARTED, "true");
                    return;
                }
                throw new UncheckedIOException("stand-in server: port 443 or 80 is taken", e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server failed to start", e);
            }
        }
    }

    /** Adds a route: requests for {@code host} whose path starts with {@code pathPrefix}. */
    public static synchronized void route(String host, String pathPrefix, HttpHandler handler) {
        ROUTES.computeIfAbsent(host.toLowerCase(Locale.ROOT), h -> new LinkedHashMap<>()).put(pathPrefix, handler);
    }

    /** The folder answers are read from: {@code stubs/data} (relative to the working directory) unless set. */
    public static Path dataDir() {
        return Path.of(System.getProperty(DATA_DIR, DEFAULT_DATA_DIR));
    }

    /** The files named {@code <number>.json} in dir, by that number; none when dir is missing. */
    static List<Path> numberedJson(Path dir) throws IOException {
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> all = Files.list(dir)) {
                all.filter(f -> f.getFileName().toString().matches("[0-9]+\\.json")).forEach(files::add);
            }
        }
        files.sort(Comparator.comparingLong(f -> Long.parseLong(f.getFileName().toString().replace(".json", ""))));
        return files;
    }

    /** Points the answers at another folder; {@code null} restores {@code stubs/data}. */
    public static void setDataDir(Path dir) {
        if (dir == null) System.clearProperty(DATA_DIR);
        else System.setProperty(DATA_DIR, dir.toAbsolutePath().toString());
    }

    /** Makes every request to {@code host} answer 500 until {@link #clearFailures()}. */
    public static void failHost(String host) {
        synchronized (System.getProperties()) {
            TreeSet<String> hosts = failedHosts();
            hosts.add(host.toLowerCase(Locale.ROOT));
            System.setProperty(FAIL_HOSTS, String.join(",", hosts));
        }
    }

    /** Ends every {@link #failHost} failure. */
    public static void clearFailures() {
        System.clearProperty(FAIL_HOSTS);
    }

    /** Sends {@code body} (UTF-8) with status {@code code} and the given content type. */
    public static void send(HttpExchange ex, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Sends {@code json} with status {@code code} as {@code application/json; charset=utf-8}. */
    public static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json);
    }

    /**
     * The content API's guard on its GET routes: anything but GET is answered 405, a request without
     * an AuthorizationKey header 401 (both status false). True when it has answered.
     */
    static boolean refusedContentGet(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) {
            sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\",\"data\":null}");
            return true;
        }
        String key = ex.getRequestHeaders().getFirst("AuthorizationKey");
        if (key == null || key.trim().isEmpty()) {
            sendJson(ex, 401, "{\"status\":false,\"message\":\"AuthorizationKey is required\",\"data\":null}");
            return true;
        }
        return false;
    }

    /** The request body read as an {@code application/x-www-form-urlencoded} form (first value per name). */
    public static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.putIfAbsent(name, value);
        }
        return form;
    }

    // ------------------------------------------------------------------------------- routes

    /** POST config-server.example/api/get-ads-list, form field app_id: the ad config of that app. */
    private static void getAdsList(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Allow", "POST");
            sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\",\"data\":null}");
            return;
        }
        String appId = readForm(ex).getOrDefault("app_id", "").trim();
        if (appId.isEmpty()) {
            sendJson(ex, 400, "{\"status\":false,\"message\":\"app_id is required\",\"data\":null}");
            return;
        }
        Path file = dataDir().resolve("ads").resolve(appId + ".json");
        if (!appId.matches("[0-9]{1,9}") || !Files.isRegularFile(file)) {
            sendJson(ex, 200, "{\"status\":false,\"message\":\"No ads found for this app_id\",\"data\":null}");
            return;
        }
        sendJson(ex, 200, Files.readString(file));
    }

    /**
     * POST content-api.example/api/feedback, form fields FEEDBACK_FIELDS: keeps the message for the
     * run and answers its number; a missing or blank field is refused with status false.
     */
    private static void feedback(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\"}");
            return;
        }
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = feedbackForm(body);
        for (String field : FEEDBACK_FIELDS) {
            if (form.getOrDefault(field, "").trim().isEmpty()) {
                sendJson(ex, 200, "{\"status\":false,\"message\":\"" + field + " is required\"}");
                return;
            }
        }
        int number;
        synchronized (System.getProperties()) {
            String kept = System.getProperty(FEEDBACK, "") + body.replace("\n", "%0A") + "\n";
            System.setProperty(FEEDBACK, kept);
            number = kept.split("\n").length;
        }
        sendJson(ex, 200, "{\"status\":true,\"message\":\"Thank you! Feedback #" + number + " received\"}");
    }

    /** Every feedback message kept in this run, oldest first, each as its form fields. */
    public static java.util.List<Map<String, String>> feedbackReceived() {
        java.util.List<Map<String, String>> all = new java.util.ArrayList<>();
        for (String line : System.getProperty(FEEDBACK, "").split("\n")) {
            if (!line.isEmpty()) all.add(feedbackForm(line));
        }
        return all;
    }

    private static Map<String, String> feedbackForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * GET of a file kept under dataDir/folder: the path after prefix names it, with or without its
     * ".json" ending; 404 when there is no such file.
     */
    static HttpHandler files(String folder, String prefix) {
        return ex -> {
            if (!"GET".equals(ex.getRequestMethod())) {
                sendJson(ex, 405, "{\"status\":false,\"message\":\"Method not allowed\",\"data\":null}");
                return;
            }
            String name = ex.getRequestURI().getPath().substring(prefix.length());
            Path dir = dataDir().resolve(folder).normalize();
            Path file = dir.resolve(name).normalize();
            if (!Files.isRegularFile(file)) {
                file = dir.resolve(name + ".json").normalize();
            }
            if (name.isEmpty() || !file.startsWith(dir) || !Files.isRegularFile(file)) {
                sendJson(ex, 404, "{\"status\":false,\"message\":\"Not found\",\"data\":null}");
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = file.toString().endsWith(".json") ? "application/json; charset=utf-8" : Files.probeContentType(file);
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        };
    }

    // ----------------------------------------------------------------------------- plumbing

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = hostOf(ex);
            String path = ex.getRequestURI().getPath();
            if (failedHosts().contains(host)) {
                send(ex, 500, "text/plain; charset=utf-8", "500 Internal Server Error\n");
                return;
            }
            HttpHandler handler = find(host, path);
            if (handler == null) {
                System.err.println("standin: no route for " + ex.getRequestMethod() + " " + host + path);
                // Every host gets this same body for a path with no route, so Twitter and
                // Instagram hosts here do not answer in their own error formats.
                sendJson(ex, 404, "{\"status\":false,\"message\":\"Not found\",\"data\":null}");
                return;
            }
            handler.handle(ex);
        } catch (Exception e) { // the JDK server would just drop the connection
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", "500 Internal Server Error\n");
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static synchronized HttpHandler find(String host, String path) {
        HttpHandler best = null;
        int bestLength = -1;
        for (Map.Entry<String, HttpHandler> e : ROUTES.getOrDefault(host, Map.of()).entrySet()) {
            if (path.startsWith(e.getKey()) && e.getKey().length() > bestLength) {
                best = e.getValue();
                bestLength = e.getKey().length();
            }
        }
        return best;
    }

    /** The Host header in lower case without its port ("" when absent). */
    private static String hostOf(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) return "";
        host = host.trim().toLowerCase(Locale.ROOT);
        return host.matches(".*:[0-9]+") && !host.endsWith("]") ? host.substring(0, host.lastIndexOf(':')) : host;
    }

    private static TreeSet<String> failedHosts() {
        String hosts = System.getProperty(FAIL_HOSTS, "");
        TreeSet<String> set = new TreeSet<>(Arrays.asList(hosts.split(",")));
        set.remove("");
        return set;
    }

    private static ThreadPoolExecutor pool(String namePrefix) {
        AtomicInteger n = new AtomicInteger();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, namePrefix + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        pool.prestartAllCoreThreads(); // so another class-loader copy can see we hold the ports
        return pool;
    }

    /** SSLContext over target/standin/server.p12, from the JDK's own provider (Robolectric may put Conscrypt first). */
    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] password = "standin".toCharArray();
        try (InputStream in = Files.newInputStream(Path.of("target", "standin", "server.p12"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }
}
