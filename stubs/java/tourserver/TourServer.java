/*
 * Replacement server (stands in for the app's server, which can't be had): the API of definition/ApiInterface
 * under /app/, the log URL /log, the resource server /resources/ (signed cookies from app/signature required,
 * else 403), the AR content pages /ar/<dictionary>?token=<url_token> and the privacy policy page /privacy.html.
 * Data comes from the data folder (TourData); users, check-ins and log entries are kept in memory.
 * Start: java tourserver.TourServer [port (18080)] [data folder (stubs/server-data)]
 */
package tourserver;

import static tourserver.TourData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class TourServer {
    static final long COOKIE_SECONDS = 12 * 3600, TOKEN_SECONDS = 3600;
    final TourData data;
    final Signer signer = Signer.random();
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    final Map<String, JsonObject> checkIns = new ConcurrentHashMap<>();
    final List<JsonObject> logs = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public TourServer(Path dataDir) {
        this.data = new TourData(dataDir);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server-data");
        new TourServer(dir).start(port);
        System.out.println("Tour server on http://localhost:" + port + "/ with data from " + dir.toAbsolutePath());
    }

    public HttpServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    static final class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String need(Map<String, String> q, String key) throws BadRequest {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new BadRequest("missing " + key);
        return v;
    }

    private static double number(String v, String key) throws BadRequest {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException | NullPointerException e) {
            throw new BadRequest("bad " + key);
        }
    }

    private static JsonObject result(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), route = ex.getRequestMethod() + " " + path;
        int code = 200;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            long now = System.currentTimeMillis() / 1000;
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/resources/") && ex.getRequestMethod().equals("GET")) {
                code = resource(ex, path, now);
                return;
            }
            if (path.startsWith("/ar/") && ex.getRequestMethod().equals("GET")) {
                code = arPage(ex, path.substring(4), q.get("token"), now);
                return;
            }
            if (route.equals("GET /privacy.html")) {
                send(ex, code, "text/html; charset=utf-8", Files.readAllBytes(data.dir.resolve("privacy.html")));
                return;
            }
            JsonElement out;
            switch (route) {
                case "GET /app/check-in": out = checkinArea(number(q.get("latitude"), "latitude"), number(q.get("longitude"), "longitude"), now); break;
                case "POST /app/check-in": out = checkIn(body(ex), now); break;
                case "POST /app/user": out = registerUser(body(ex), host + "/resources/", now); break;
                case "GET /app/goods": out = data.goods(now); break;
                case "GET /app/information": out = information(q.get("user_id"), now); break;
                case "GET /app/version": out = version(need(q, "app_version"), q.getOrDefault("os", "2")); break;
                case "GET /app/token": out = token(need(q, "user_id"), now); break;
                case "GET /app/signature": out = signature(host, need(q, "resource_path"), now); break;
                case "GET /log": out = log(q, now); break;
                default: code = 404; out = result("NG", "no such endpoint: " + route);
            }
            send(ex, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (BadRequest e) {
            code = 400;
            send(ex, code, "application/json; charset=utf-8", result("NG", e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            code = 500;
            e.printStackTrace();
            send(ex, code, "application/json; charset=utf-8", result("NG", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            System.out.println(route + " -> " + code);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException, BadRequest {
        try {
            return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BadRequest("body is not a JSON object");
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** GET app/check-in: the areas at the point; "NG" with none (the app takes checkin_area[0] on "OK"). */
    JsonObject checkinArea(double lat, double lng, long now) throws IOException {
        JsonArray list = new JsonArray();
        for (String[] a : data.areas(lat, lng, now)) {
            JsonObject o = new JsonObject();
            o.addProperty("sales_venue_id", a[0]);
            o.addProperty("sales_schedule_id", a[1]);
            list.add(o);
        }
        JsonObject out = result(list.size() > 0 ? "OK" : "NG", null);
        out.add("checkin_area", list);
        return out;
    }

    /** POST app/check-in: a registered user inside the venue's area while one of its schedules is open. */
    JsonObject checkIn(JsonObject req, long now) throws IOException, BadRequest {
        String userId = str(req, "user_id"), venueId = str(req, "sales_venue_id");
        double lat = number(str(req, "latitude"), "latitude"), lng = number(str(req, "longitude"), "longitude");
        if (userId == null || !users.containsKey(userId)) return result("NG", "unknown user");
        for (String[] a : data.areas(lat, lng, now)) {
            if (a[0].equals(venueId)) {
                JsonObject c = new JsonObject();
                c.addProperty("sales_venue_id", a[0]);
                c.addProperty("sales_schedule_id", a[1]);
                c.addProperty("checked_in_at", now);
                checkIns.put(userId, c);
                JsonObject out = result("OK", null);
                out.addProperty("sales_schedule_id", a[1]);
                return out;
            }
        }
        return result("NG", "not in the check-in area of " + venueId + " during check-in time");
    }

    /** POST app/user: stores the device and answers when each kind of data last changed. */
    JsonObject registerUser(JsonObject req, String resourceBaseUrl, long now) throws IOException, BadRequest {
        String userId = str(req, "user_id");
        if (userId == null || userId.isEmpty()) throw new BadRequest("missing user_id");
        JsonObject user = req.deepCopy();
        user.addProperty("updated_at", now);
        users.put(userId, user);
        return data.updateDates(resourceBaseUrl, now);
    }

    /** GET app/information: the published news, newest first. */
    JsonObject information(String userId, long now) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject n : data.news(now)) list.add(n);
        if (userId != null && users.containsKey(userId)) users.get(userId).addProperty("information_read_at", now);
        JsonObject out = new JsonObject();
        out.add("informations", list);
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** GET app/version: os 1 is iOS, 2 Android; a new version when the latest is above the app's, forced below the minimum. */
    JsonObject version(String appVersion, String os) throws IOException, BadRequest {
        JsonElement v = data.read("version.json").getAsJsonObject().get("1".equals(os) ? "ios" : "2".equals(os) ? "android" : os);
        if (v == null) throw new BadRequest("unknown os " + os);
        JsonObject current = v.getAsJsonObject(), out = new JsonObject();
        boolean newer = compareVersions(str(current, "latest"), appVersion) > 0;
        out.addProperty("has_new_version", newer);
        out.addProperty("is_force", compareVersions(appVersion, str(current, "minimum")) < 0);
        out.addProperty("message", newer ? str(current, "message") + " (" + appVersion + " -> " + str(current, "latest") + ")" : "");
        out.addProperty("store_url", str(current, "store_url"));
        return out;
    }

    /** GET app/token: a url token for a registered user's AR content pages. */
    JsonObject token(String userId, long now) throws BadRequest {
        if (!users.containsKey(userId)) throw new BadRequest("unknown user");
        JsonObject out = new JsonObject();
        out.addProperty("url_token", signer.urlToken(userId, now + TOKEN_SECONDS));
        return out;
    }

    /** GET app/signature: signed cookies for everything under /resources + resource_path. */
    JsonObject signature(String host, String resourcePath, long now) throws BadRequest {
        if (!resourcePath.startsWith("/") || resourcePath.contains("..")) throw new BadRequest("bad resource_path");
        JsonObject out = new JsonObject();
        signer.cookies(host + "/resources" + resourcePath + "*", now + COOKIE_SECONDS).forEach(out::addProperty);
        return out;
    }

    /** The log URL: stores the QR string's goods ("GOODS,1,<user>,<code>,<count>,...") with their total price. */
    JsonObject log(Map<String, String> q, long now) throws IOException, BadRequest {
        String[] qr = need(q, "qr_string").split(",");
        if (qr.length < 3 || !qr[0].equals("GOODS") || qr.length % 2 == 0) throw new BadRequest("bad qr_string");
        String venueId = q.get("sales_venue_id");
        JsonObject entry = new JsonObject();
        q.forEach(entry::addProperty);
        entry.addProperty("user_id", qr[2]);
        entry.addProperty("user_checked_in", checkIns.containsKey(qr[2]) && str(checkIns.get(qr[2]), "sales_venue_id").equals(venueId));
        long total = 0, count = 0;
        JsonArray unknown = new JsonArray();
        for (int i = 3; i + 1 < qr.length; i += 2) {
            JsonObject goods = data.goodsByCode(venueId, qr[i]);
            int n = (int) number(qr[i + 1], "count");
            if (goods == null) unknown.add(qr[i]);
            else total += (long) n * goods.get("price").getAsLong();
            count += n;
        }
        entry.addProperty("items", count);
        entry.addProperty("total_price", total);
        entry.add("unknown_codes", unknown);
        entry.addProperty("logged_at", now);
        logs.add(entry);
        JsonObject out = result("OK", null);
        out.add("entry", entry);
        return out;
    }

    /** GET /resources/...: the file, only with valid signed cookies (403 otherwise). */
    private int resource(HttpExchange ex, String path, long now) throws IOException {
        path = Paths.get(path).normalize().toString();
        if (!signer.allows(ex.getRequestHeaders().getFirst("Cookie"), path, now)) {
            send(ex, 403, "text/plain", "Forbidden: missing, forged or expired signature".getBytes(StandardCharsets.UTF_8));
            return 403;
        }
        Path root = data.dir.resolve("resources").toAbsolutePath().normalize();
        Path file = root.resolve(path.substring("/resources/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        byte[] body = Files.readAllBytes(file);
        boolean png = body.length > 4 && body[1] == 'P' && body[2] == 'N' && body[3] == 'G';
        send(ex, 200, png ? "image/png" : file.toString().endsWith(".json") ? "application/json"
                : "application/octet-stream", body);
        return 200;
    }

    /** GET /ar/<dictionary name>?token=...: the AR content page of a dictionary, for a valid url token. */
    private int arPage(HttpExchange ex, String name, String token, long now) throws IOException {
        String user = signer.tokenUser(token, now);
        boolean known = false;
        for (Path d : data.dictionaries()) known |= d.getFileName().toString().equals(name + ".dic");
        int code = user == null ? 403 : known ? 200 : 404;
        String html = code == 200 ? "<html><body><h1>" + name + "</h1><p>AR content for " + user + "</p></body></html>"
                : code == 403 ? "Forbidden: bad or expired token" : "Not found";
        send(ex, code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return code;
    }
}
