/*
 * Replacement server (stands in for the app's server): the tour's data, read afresh from the data folder on
 * each request. tour.json, venues.json, schedules.json, categories.json, goods.json, news.json and version.json
 * hold the data; resources/ holds the files of the resource server. Dates are "2026-12-24" or a day offset
 * from today ("+0", "-3"), optionally followed by " HH:MM", in Japan time (the app shows times in Japan time).
 */
package tourserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

final class TourData {
    static final String FAQ = "guidance/faq.json", MANUAL = "guidance/manual.json";
    final Path dir;
    private final ZoneId zone = ZoneId.of("Asia/Tokyo");

    TourData(Path dir) {
        this.dir = dir;
    }

    JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name)));
    }

    JsonArray list(String name) throws IOException {
        return read(name).getAsJsonArray();
    }

    Path resource(String key) {
        return dir.resolve("resources").resolve(key);
    }

    /** Epoch seconds of a date spec (see the top comment). */
    long time(String spec, long now) {
        String[] p = spec.trim().split(" ");
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        LocalDate d = p[0].matches("[+-]\\d+") ? today.plusDays(Long.parseLong(p[0])) : LocalDate.parse(p[0]);
        return d.atTime(p.length > 1 ? LocalTime.parse(p[1]) : LocalTime.MIDNIGHT).atZone(zone).toEpochSecond();
    }

    /**
     * When a file's data last changed, in epoch seconds: its modification time, or 0 when missing. Data files with
     * day offsets change at every midnight too.
     */
    long changed(Path file, long now) throws IOException {
        if (!Files.exists(file)) return 0;
        long t = Files.getLastModifiedTime(file).toMillis() / 1000;
        if (file.toString().endsWith(".json") && Files.readString(file).matches("(?s).*\"[+-]\\d+[ \"].*")) {
            t = Math.max(t, time("+0", now));
        }
        return t;
    }

    long changed(String name, long now) throws IOException {
        return changed(dir.resolve(name), now);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    /** The venue's schedules, in the shape of app/goods' sales_schedule. */
    List<JsonObject> schedules(String venueId, long now) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("schedules.json")) {
            JsonObject s = e.getAsJsonObject();
            if (!venueId.equals(str(s, "sales_venue_id"))) continue;
            String date = str(s, "date");
            JsonObject o = new JsonObject();
            o.addProperty("sales_schedule_id", str(s, "sales_schedule_id"));
            o.addProperty("sales_date", time(date, now));
            for (String k : new String[]{"opening_time", "start_checkin_time", "end_checkin_time", "sales_starttime", "sales_endtime"}) {
                if (str(s, k) != null) o.addProperty(k, time(date + " " + str(s, k), now));
            }
            o.addProperty("presales_flag", s.has("presales_flag") && s.get("presales_flag").getAsBoolean());
            out.add(o);
        }
        return out;
    }

    /** app/goods: the tour with its venues, schedules, categories, goods and image dates. */
    JsonObject goods(long now) throws IOException {
        JsonObject t = read("tour.json").getAsJsonObject();
        JsonObject stage = new JsonObject();
        stage.addProperty("concert_stage_id", str(t, "concert_stage_id"));
        stage.addProperty("tour_title", str(t, "tour_title"));
        stage.addProperty("publish_start_datetime", time(str(t, "publish_start"), now));
        stage.addProperty("publish_end_datetime", time(str(t, "publish_end"), now));
        stage.addProperty("foreground_color", str(t, "foreground_color"));
        stage.addProperty("background_color", str(t, "background_color"));
        for (String kind : new String[]{"before", "checkin", "after"}) {
            String name = str(t, kind + "_image");
            stage.addProperty(kind + "_image_file_name", name);
            stage.addProperty(kind + "_image_update_date", name == null ? 0 : changed(resource("events/" + name), now));
        }
        long first = Long.MAX_VALUE, last = 0;
        JsonArray categoryList = list("categories.json"), goodsList = list("goods.json");
        JsonArray venues = new JsonArray();
        for (JsonElement e : list("venues.json")) {
            JsonObject v = e.getAsJsonObject();
            String id = str(v, "sales_venue_id");
            JsonObject venue = new JsonObject();
            venue.addProperty("sales_venue_id", id);
            venue.addProperty("name", str(v, "name"));
            JsonArray schedules = new JsonArray();
            for (JsonObject s : schedules(id, now)) {
                schedules.add(s);
                first = Math.min(first, s.get("sales_date").getAsLong());
                last = Math.max(last, s.get("sales_date").getAsLong());
            }
            venue.add("sales_schedule", schedules);
            JsonArray categories = new JsonArray();
            for (JsonElement c : categoryList) {
                JsonObject cat = c.getAsJsonObject().deepCopy();
                if (!id.equals(str(cat, "sales_venue_id"))) continue;
                cat.remove("sales_venue_id");
                cat.addProperty("image_update_date", changed(resource("goods/" + str(cat, "image_file_name")), now));
                categories.add(cat);
            }
            venue.add("goods_category", categories);
            JsonArray goods = new JsonArray();
            for (JsonElement g : goodsList) {
                JsonObject item = g.getAsJsonObject().deepCopy();
                if (!id.equals(str(item, "sales_venue_id"))) continue;
                item.remove("sales_venue_id");
                JsonArray images = new JsonArray();
                for (JsonElement i : item.remove("images").getAsJsonArray()) {
                    JsonObject image = new JsonObject();
                    String file = str(i.getAsJsonObject(), "file");
                    image.addProperty("image_file_name", file);
                    image.addProperty("image_file_update_date", changed(resource("goods/" + file), now));
                    image.addProperty("zoomable_flag", i.getAsJsonObject().get("zoomable").getAsBoolean());
                    images.add(image);
                }
                item.add("goods_images", images);
                goods.add(item);
            }
            venue.add("goods_master", goods);
            venues.add(venue);
        }
        stage.addProperty("start_date", last == 0 ? 0 : first);
        stage.addProperty("end_date", last);
        stage.add("sales_venue", venues);
        JsonArray stages = new JsonArray();
        stages.add(stage);
        JsonObject out = new JsonObject();
        out.add("concert_stage", stages);
        return out;
    }

    private long newest(String folder, long now) throws IOException {
        long t = 0;
        try (Stream<Path> files = Files.list(resource(folder))) {
            for (Path p : (Iterable<Path>) files::iterator) t = Math.max(t, changed(p, now));
        }
        return t;
    }

    /** The dictionary files (resources/dictionary/*.dic), by name. */
    List<Path> dictionaries() throws IOException {
        try (Stream<Path> files = Files.list(resource("dictionary"))) {
            List<Path> out = new ArrayList<>();
            files.filter(p -> p.toString().endsWith(".dic")).sorted().forEach(out::add);
            return out;
        }
    }

    /** POST app/user's answer: when each kind of data last changed, the AR flag and the dictionaries. */
    JsonObject updateDates(String resourceBaseUrl, long now) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("concert_update_date", Math.max(changed("tour.json", now), newest("events", now)));
        o.addProperty("goods_update_date", Math.max(changed("goods.json", now), newest("goods", now)));
        o.addProperty("category_update_date", Math.max(changed("categories.json", now), newest("goods", now)));
        o.addProperty("sales_venue_update_date", changed("venues.json", now));
        o.addProperty("sales_schedule_update_date", changed("schedules.json", now));
        long news = changed("news.json", now);
        for (JsonObject n : news(now)) news = Math.max(news, n.get("insert_date").getAsLong());
        o.addProperty("information_update_date", news);
        o.addProperty("app_version_update_date", changed("version.json", now));
        o.addProperty("qa_update_date", changed(resource(FAQ), now));
        long manual = changed(resource(MANUAL), now);
        for (JsonElement c : read("resources/" + MANUAL).getAsJsonObject().getAsJsonArray("data")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("contents")) {
                for (JsonElement page : s.getAsJsonObject().getAsJsonArray("pages")) {
                    manual = Math.max(manual, changed(resource(page.getAsString()), now));
                }
            }
        }
        o.addProperty("manual_update_date", manual);
        JsonArray contents = new JsonArray();
        for (Path d : dictionaries()) {
            JsonObject c = new JsonObject();
            c.addProperty("dictionary_update_date", String.valueOf(changed(d, now)));
            c.addProperty("download_url_for_app", resourceBaseUrl + "dictionary/" + d.getFileName());
            contents.add(c);
        }
        JsonElement ar = read("tour.json").getAsJsonObject().get("smart_ar");
        o.addProperty("is_enable_smart_ar", ar != null && ar.getAsBoolean() && contents.size() > 0);
        o.add("contents", contents);
        return o;
    }

    /** The news already published (insert_date not in the future), newest first. */
    List<JsonObject> news(long now) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("news.json")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("information_id", str(n, "information_id"));
            o.addProperty("message", str(n, "message"));
            o.addProperty("insert_date", time(str(n, "insert_date"), now));
            if (o.get("insert_date").getAsLong() <= now) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("insert_date").getAsLong()).reversed());
        return out;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The check-in areas at a point, nearest first: {venue id, schedule id} for each venue whose radius holds the
     * point and that has a schedule open for check-in now.
     */
    List<String[]> areas(double lat, double lng, long now) throws IOException {
        List<Object[]> found = new ArrayList<>();
        for (JsonElement e : list("venues.json")) {
            JsonObject v = e.getAsJsonObject();
            double d = distance(lat, lng, num(v, "latitude"), num(v, "longitude"));
            if (d > num(v, "radius_m")) continue;
            for (JsonObject s : schedules(str(v, "sales_venue_id"), now)) {
                if (s.has("start_checkin_time") && s.get("start_checkin_time").getAsLong() <= now
                        && now <= s.get("end_checkin_time").getAsLong()) {
                    found.add(new Object[]{d, new String[]{str(v, "sales_venue_id"), str(s, "sales_schedule_id")}});
                    break;
                }
            }
        }
        found.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        List<String[]> out = new ArrayList<>();
        for (Object[] f : found) out.add((String[]) f[1]);
        return out;
    }

    /** The goods of a venue by short_goods_id. */
    JsonObject goodsByCode(String venueId, String code) throws IOException {
        for (JsonElement g : list("goods.json")) {
            JsonObject o = g.getAsJsonObject();
            if (code.equals(str(o, "short_goods_id")) && (venueId == null || venueId.equals(str(o, "sales_venue_id")))) return o;
        }
        return null;
    }
}
