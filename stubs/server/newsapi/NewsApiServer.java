// Stand-in for the news API server, used in runs and tests. It is NOT the real service: every
// answer is computed from its own data file (/newsapi/data.json on the classpath) and the request.
package newsapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's news API under /api/v4/ (the path of ServiceUrls.URL_BASE) and the push SDK's
 * GET /deliver?endpoint=TOKEN at the root. Paging: start is an offset (the count the app already
 * holds), limit the page size (default 20).
 */
public final class NewsApiServer {
    private static final String API = "/api/v4/";
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One news item, generated from a category's templates in data.json. */
    private record Item(long id, int n, JsonObject cat, JsonObject sub, JsonObject head, List<JsonObject> tags,
                        List<JsonObject> authors, LocalDateTime time, int views, JsonObject upazila,
                        String videoType, String videoId, JsonObject quote) {}

    /** A request failure answered as {"error": ...} with the given status. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final LocalDateTime base;
    private final List<Item> items = new ArrayList<>();

    private NewsApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.data = loadData();
        this.base = LocalDateTime.parse(data.get("base_time").getAsString());
        generateItems();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static NewsApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            NewsApiServer s = new NewsApiServer(http, pool);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start news API stand-in on port " + port, e);
        }
    }

    /** Same path shape as the app's ServiceUrls.URL_BASE: http://127.0.0.1:PORT/api/v4/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        NewsApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ------------------------------------------------------------------ data

    private static JsonObject loadData() {
        try (InputStream in = NewsApiServer.class.getResourceAsStream("/newsapi/data.json")) {
            if (in == null) throw new IllegalStateException("/newsapi/data.json not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void generateItems() {
        JsonArray cats = data.getAsJsonArray("categories");
        JsonArray upazilas = data.getAsJsonArray("upazilas");
        JsonArray allAuthors = data.getAsJsonArray("authors");
        JsonArray videos = data.getAsJsonArray("news_videos");
        for (int ci = 0; ci < cats.size(); ci++) {
            JsonObject c = cats.get(ci).getAsJsonObject();
            JsonArray subs = c.getAsJsonArray("subs"), heads = c.getAsJsonArray("heads");
            JsonArray catTags = c.getAsJsonArray("tags"), catAuthors = c.getAsJsonArray("authors");
            for (int n = 1; n <= c.get("count").getAsInt(); n++) {
                long id = c.get("id").getAsLong() * 1000 + n;
                List<JsonObject> tags = new ArrayList<>();
                tags.add(byId("tags", catTags.get((n - 1) % catTags.size()).getAsLong()));
                JsonObject second = byId("tags", catTags.get(n % catTags.size()).getAsLong());
                if (n % 3 == 0 && !tags.contains(second)) tags.add(second);
                List<JsonObject> authors = new ArrayList<>();
                JsonObject first = byId("authors", catAuthors.get((n - 1) % catAuthors.size()).getAsLong());
                authors.add(first);
                if (n % 5 == 0) {
                    int idx = 0;
                    while (!allAuthors.get(idx).getAsJsonObject().equals(first)) idx++;
                    authors.add(allAuthors.get((idx + 1) % allAuthors.size()).getAsJsonObject());
                }
                String vType = "", vId = "";
                if (n % 7 == 3 || n % 9 == 4) {
                    JsonObject v = videos.get(n % 7 == 3 ? 0 : 1).getAsJsonObject();
                    vType = v.get("type").getAsString();
                    vId = v.get("id").getAsString();
                }
                items.add(new Item(id, n, c, subs.get((n - 1) % subs.size()).getAsJsonObject(),
                        heads.get((n - 1) % heads.size()).getAsJsonObject(), tags, authors,
                        base.minusHours(5L * (n - 1)).minusMinutes(47L * ci),
                        c.get("views").getAsInt() + (int) ((id * 7919) % 1000),
                        upazilas.get((int) (id % upazilas.size())).getAsJsonObject(),
                        vType, vId, n % 4 == 1 ? c.getAsJsonObject("quote") : null));
            }
        }
        items.sort(Comparator.comparing(Item::time).reversed());
    }

    private JsonObject byId(String list, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject bySlug(String list, String slug) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String tr(JsonObject o, String key, String lang) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonObject() ? v.getAsJsonObject().get(lang).getAsString() : v.getAsString();
    }

    private static String digits(String s, String lang) {
        if (!lang.equals("bn")) return s;
        StringBuilder b = new StringBuilder();
        for (char ch : s.toCharArray()) b.append(ch >= '0' && ch <= '9' ? (char) ('০' + (ch - '0')) : ch);
        return b.toString();
    }

    private String shortTime(LocalDateTime t, String lang) {
        if (lang.equals("en")) return t.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH));
        String month = data.getAsJsonArray("bn_months").get(t.getMonthValue() - 1).getAsString();
        return digits(t.getDayOfMonth() + " " + month + " " + t.getYear(), lang);
    }

    private String fullTime(LocalDateTime t, String lang) {
        if (lang.equals("en")) return t.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy, h:mm a", Locale.ENGLISH));
        String day = data.getAsJsonArray("bn_days").get(t.getDayOfWeek().getValue() - 1).getAsString();
        return day + ", " + shortTime(t, lang) + ", " + digits(t.format(DateTimeFormatter.ofPattern("HH:mm")), lang);
    }

    private String link(String lang, JsonObject cat, String kind, long id) {
        return data.get("site").getAsString() + "/" + lang + "/" + (kind.isEmpty() ? cat.get("slug").getAsString() : kind) + "/" + id;
    }

    // ------------------------------------------------------------------ JSON shapes

    /** Builds a JSON object from key, value pairs (JsonElement, Number or text). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            if (kv[i + 1] instanceof JsonElement e) o.add(k, e);
            else if (kv[i + 1] instanceof Number n) o.addProperty(k, n);
            else o.addProperty(k, String.valueOf(kv[i + 1]));
        }
        return o;
    }

    private JsonObject category(JsonObject c, String lang) {
        return obj("cat_id", c.get("id").getAsLong(), "cat_name", tr(c, "name", lang), "cat_slug", c.get("slug").getAsString(), "type", "news");
    }

    private JsonArray tags(List<JsonObject> ts, String lang) {
        JsonArray a = new JsonArray();
        for (JsonObject t : ts) {
            String slug = t.get("slug").getAsString();
            a.add(obj("tag_id", t.get("id").getAsLong(), "tag_name", tr(t, "name", lang), "tag_slug", slug,
                    "tag_type", t.get("type").getAsString(), "img_path", "uploads/tags/" + slug + ".jpg"));
        }
        return a;
    }

    private List<JsonObject> tagList(JsonArray ids) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : ids) l.add(byId("tags", e.getAsLong()));
        return l;
    }

    private JsonObject author(JsonObject a, String lang) {
        String slug = a.get("slug").getAsString();
        return obj("author_id", a.get("id").getAsLong(), "author_name", tr(a, "name", lang),
                "designation", tr(a, "designation", lang), "author_bio", tr(a, "bio", lang),
                "facebook_url", tr(a, "facebook_url", lang), "twitter_url", tr(a, "twitter_url", lang),
                "linkedIn_url", tr(a, "linkedIn_url", lang), "img_path", "uploads/authors/" + slug + ".jpg", "author_slug", slug);
    }

    private String heading(Item it, String lang) {
        return it.head().get(lang).getAsString().replace("{n}", digits(String.valueOf(it.n()), lang));
    }

    /** The News data class; subcat_id is a String there. */
    private JsonObject news(Item it, String lang) {
        String head = heading(it, lang), quote = it.quote() == null ? "" : it.quote().get(lang).getAsString();
        JsonObject district = byId("districts", it.upazila().get("district_id").getAsLong());
        JsonArray authors = new JsonArray();
        for (JsonObject a : it.authors()) authors.add(author(a, lang));
        return obj("content_id", it.id(), "content_heading", head, "subcat_id", String.valueOf(it.sub().get("id").getAsLong()),
                "content_details", "<p><strong>" + head + "</strong></p><p>" + tr(it.cat(), "body", lang) + "</p>"
                        + (quote.isEmpty() ? "" : "<blockquote>" + quote + "</blockquote>"),
                "created_at", it.time().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "quatation", quote,
                "reporting_area", tr(it.upazila(), "name", lang) + ", " + tr(district, "name", lang),
                "video_id", it.videoId(), "video_type", it.videoType(), "tags", tags(it.tags(), lang),
                "img_path", "uploads/news/" + it.id() + ".jpg", "img_caption", head, "time", shortTime(it.time(), lang),
                "link", link(lang, it.cat(), "", it.id()), "full_time", fullTime(it.time(), lang),
                "authors", authors, "category", category(it.cat(), lang));
    }

    /** related (subcat_id) and popular/timeline (cat_id) items of a detail answer. */
    private JsonObject brief(Item it, String lang, String idKey) {
        return obj("content_id", it.id(), "content_heading", heading(it, lang),
                idKey, (idKey.equals("cat_id") ? it.cat() : it.sub()).get("id").getAsLong(),
                "img_path", "uploads/news/" + it.id() + ".jpg", "time", shortTime(it.time(), lang),
                "link", link(lang, it.cat(), "", it.id()), "full_time", fullTime(it.time(), lang), "category", category(it.cat(), lang));
    }

    private JsonObject detail(Item it, String lang) {
        JsonObject o = news(it, lang);
        o.addProperty("subcat_id", it.sub().get("id").getAsLong());
        JsonArray related = new JsonArray(), popular = new JsonArray(), timeline = new JsonArray();
        for (Item r : items) {
            if (r != it && related.size() < 5 && (r.sub() == it.sub() || r.tags().contains(it.tags().get(0))))
                related.add(brief(r, lang, "subcat_id"));
            if (timeline.size() < 6 && r.tags().contains(it.tags().get(0))) timeline.add(brief(r, lang, "cat_id"));
        }
        for (Item p : byViews().subList(0, 5)) popular.add(brief(p, lang, "cat_id"));
        o.add("related", related);
        o.add("popular", popular);
        o.add("timeline", timeline);
        o.addProperty("multi_author_image", it.authors().size() > 1 ? "uploads/authors/multi-" + it.id() + ".jpg" : "");
        return o;
    }

    private List<Item> byViews() {
        List<Item> l = new ArrayList<>(items);
        l.sort(Comparator.comparingInt(Item::views).reversed());
        return l;
    }

    /** Video; full adds description and full_time (VideoDetailResModel). */
    private JsonObject video(JsonObject v, String lang, boolean full) {
        JsonObject c = bySlug("categories", v.get("cat").getAsString());
        LocalDateTime t = base.minusHours(v.get("hours").getAsLong());
        long id = v.get("id").getAsLong();
        JsonObject o = obj("id", id, "video_type", v.get("type").getAsString(), "video_title", tr(v, "title", lang),
                "video_id", v.get("vid").getAsString(), "img_path", "uploads/videos/" + id + ".jpg",
                "tags", tags(tagList(v.getAsJsonArray("tags")), lang), "time", shortTime(t, lang),
                "category", category(c, lang), "link", link(lang, c, "video", id));
        if (full) {
            o.addProperty("description", tr(v, "desc", lang));
            o.addProperty("full_time", fullTime(t, lang));
        }
        return o;
    }

    private JsonObject album(JsonObject a, String lang) {
        JsonObject c = bySlug("categories", a.get("cat").getAsString());
        long id = a.get("id").getAsLong();
        return obj("album_id", id, "subcat_id", a.get("sub").getAsLong(), "album_name", tr(a, "name", lang),
                "img_path", "uploads/albums/" + id + "/1.jpg", "tags", tags(tagList(a.getAsJsonArray("tags")), lang),
                "description", tr(a, "desc", lang), "time", shortTime(base.minusHours(a.get("hours").getAsLong()), lang),
                "category", category(c, lang), "link", link(lang, c, "photo", id));
    }

    private JsonObject albumDetail(JsonObject a, String lang) {
        long id = a.get("id").getAsLong();
        int count = a.get("photos").getAsInt();
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= count; i++) {
            photos.add(obj("photo_id", id * 100 + i, "img_path", "uploads/albums/" + id + "/" + i + ".jpg",
                    "description", tr(a, "name", lang) + " (" + digits(i + "/" + count, lang) + ")"));
        }
        return obj("album_id", id, "album_name", tr(a, "name", lang), "description", tr(a, "desc", lang), "photos", photos);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            body = route(ex);
        } catch (ApiError e) {
            status = e.status;
            body = obj("error", e.getMessage(), "status", e.status);
        } catch (RuntimeException e) {
            status = 500;
            body = obj("error", "internal error: " + e, "status", 500);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
        if (post) q.putAll(parseMultipart(ex));
        if (path.equals("/deliver")) return deliver(q);
        if (!path.startsWith(API)) throw new ApiError(404, "unknown path: " + path);
        if (q.getOrDefault("key", "").isEmpty()) throw new ApiError(401, "missing API key");
        String[] s = path.substring(API.length()).replaceAll("/+$", "").split("/");
        String p0 = s[0], p1 = s.length > 1 ? s[1] : null, p2 = s.length > 2 ? s[2] : null;
        if (s.length > 3) throw new ApiError(404, "unknown path: " + path);
        boolean campaign = p0.equals("extras") && "campaign".equals(p1) && p2 == null;
        if (post != campaign) throw new ApiError(post ? 404 : 405, (post ? "no POST endpoint at " : "POST only: ") + path);
        switch (p0) {
            case "extras": if ("campaign".equals(p1) && p2 == null) return campaign(q); break;
            case "search": if (p1 == null) return search(q); break;
            case "video":
                if ("contents".equals(p1)) {
                    String lang = version(q);
                    if (p2 == null) return page(objs("videos"), q, v -> video(v, lang, false));
                    return video(find("videos", p2, "video"), lang, true);
                }
                break;
            case "photo":
                if ("albums".equals(p1)) {
                    String lang = version(q);
                    if (p2 == null) return page(objs("albums"), q, a -> album(a, lang));
                    return albumDetail(find("albums", p2, "album"), lang);
                }
                break;
            default:
                if (p1 != null) return langRoute(lang(p0), p1, p2, q);
        }
        throw new ApiError(404, "unknown path: " + path);
    }

    private Object langRoute(String lang, String what, String arg, Map<String, String> q) {
        switch (what + (arg == null ? "" : "/")) {
            case "home": return home(lang);
            case "categories": return categories(lang);
            case "special": return special(lang);
            case "popular": {
                JsonArray a = new JsonArray();
                for (Item it : byViews().subList(0, Math.min(intParam(q, "limit", 10), items.size()))) a.add(news(it, lang));
                return a;
            }
            case "contents": return page(filter(q, false), q, it -> news(it, lang));
            case "contents/": {
                for (Item it : items) if (String.valueOf(it.id()).equals(arg)) return detail(it, lang);
                throw new ApiError(404, "no content with id " + arg);
            }
            case "authors": return matching("authors", q.getOrDefault("keyword", ""), lang, a -> author(a, lang));
            case "tags": return matching("tags", q.getOrDefault("keyword", ""), lang, t -> tags(List.of(t), lang).get(0).getAsJsonObject());
            case "author/": {
                JsonObject a = bySlug("authors", arg);
                if (a == null) throw new ApiError(404, "no author with slug " + arg);
                return author(a, lang);
            }
            case "divisions": return places("divisions", null, null, "division", lang);
            case "districts/": find("divisions", arg, "division"); return places("districts", "division_id", arg, "district", lang);
            case "upazilas/": find("districts", arg, "district"); return places("upazilas", "district_id", arg, "upazila", lang);
            default: throw new ApiError(404, "unknown path: " + lang + "/" + what + (arg == null ? "" : "/" + arg));
        }
    }

    private static String lang(String l) {
        if (!l.equals("bn") && !l.equals("en")) throw new ApiError(404, "unknown language: " + l);
        return l;
    }

    /** The language of the video, photo and search endpoints: the version parameter, bn by default. */
    private static String version(Map<String, String> q) {
        String v = q.getOrDefault("version", "");
        if (v.isEmpty()) return "bn";
        if (!v.equals("bn") && !v.equals("en")) throw new ApiError(400, "bad version (want bn or en): " + v);
        return v;
    }

    private JsonObject find(String list, String id, String what) {
        JsonObject o = null;
        try { o = byId(list, Long.parseLong(id)); } catch (NumberFormatException ignored) { }
        if (o == null) throw new ApiError(404, "no " + what + " with id " + id);
        return o;
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return def;
        try {
            int i = Integer.parseInt(v);
            if (i < 0) throw new NumberFormatException();
            return i;
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name + ": " + v);
        }
    }

    /** start = offset into the list (the count the app already holds), limit = page size. */
    private static <T> JsonArray page(List<T> all, Map<String, String> q, Function<T, JsonObject> f) {
        int start = intParam(q, "start", 0), limit = intParam(q, "limit", 20);
        JsonArray out = new JsonArray();
        for (T t : all.subList(Math.min(start, all.size()), Math.min(start + limit, all.size()))) out.add(f.apply(t));
        return out;
    }

    private List<JsonObject> objs(String list) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) l.add(e.getAsJsonObject());
        return l;
    }

    /** News items passing every filter present in the request (empty values mean no filter). */
    private List<Item> filter(Map<String, String> q, boolean search) {
        List<Predicate<Item>> ps = new ArrayList<>();
        String v;
        if (!(v = q.getOrDefault("cat_id", "")).isEmpty()) { String c = v; ps.add(it -> idOf(it.cat()).equals(c) || idOf(it.sub()).equals(c)); }
        if (!(v = q.getOrDefault("subcat_id", "")).isEmpty()) { String c = v; ps.add(it -> idOf(it.sub()).equals(c)); }
        if (!(v = q.getOrDefault("tag", "")).isEmpty()) { String c = v; ps.add(it -> it.tags().stream().anyMatch(t -> t.get("slug").getAsString().equals(c))); }
        if (!(v = q.getOrDefault("author_slug", "")).isEmpty()) { String c = v; ps.add(it -> it.authors().stream().anyMatch(a -> a.get("slug").getAsString().equals(c))); }
        if (search) {
            String lang = version(q);
            if (!(v = q.getOrDefault("search", "")).isEmpty()) { String c = v.toLowerCase(Locale.ROOT); ps.add(it -> heading(it, lang).toLowerCase(Locale.ROOT).contains(c)); }
            LocalDate from = date(q, "s_date"), to = date(q, "e_date");
            if (from != null) ps.add(it -> !it.time().toLocalDate().isBefore(from));
            if (to != null) ps.add(it -> !it.time().toLocalDate().isAfter(to));
            if (!(v = q.getOrDefault("upazila_id", "")).isEmpty()) { String c = v; ps.add(it -> idOf(it.upazila()).equals(c)); }
            if (!(v = q.getOrDefault("district_id", "")).isEmpty()) { String c = v; ps.add(it -> it.upazila().get("district_id").getAsString().equals(c)); }
            if (!(v = q.getOrDefault("division_id", "")).isEmpty()) {
                String c = v;
                ps.add(it -> byId("districts", it.upazila().get("district_id").getAsLong()).get("division_id").getAsString().equals(c));
            }
        }
        List<Item> out = new ArrayList<>();
        for (Item it : items) if (ps.stream().allMatch(p -> p.test(it))) out.add(it);
        return out;
    }

    private static String idOf(JsonObject o) { return o.get("id").getAsString(); }

    private static LocalDate date(Map<String, String> q, String name) {
        String v = q.getOrDefault(name, "");
        if (v.isEmpty()) return null;
        try { return LocalDate.parse(v, DMY); } catch (DateTimeParseException e) { throw new ApiError(400, "bad " + name + " (want d-M-yyyy): " + v); }
    }

    // ------------------------------------------------------------------ answers

    private JsonObject home(String lang) {
        JsonObject o = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("home")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject c = h.get("cat").getAsString().isEmpty() ? null : bySlug("categories", h.get("cat").getAsString());
            JsonArray contents = new JsonArray();
            for (Item it : items) {
                if (contents.size() < h.get("limit").getAsInt() && (c == null || it.cat() == c)) contents.add(news(it, lang));
            }
            o.add(h.get("key").getAsString(), obj("name", tr(c == null ? h : c, "name", lang),
                    "cat_id", c == null ? 0L : c.get("id").getAsLong(), "contents", contents));
        }
        return o;
    }

    private JsonArray categories(String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), o = category(c, lang);
            JsonArray subs = new JsonArray();
            for (JsonElement se : c.getAsJsonArray("subs")) {
                JsonObject s = se.getAsJsonObject();
                subs.add(obj("subcat_id", s.get("id").getAsLong(), "subcat_name", tr(s, "name", lang),
                        "subcat_slug", s.get("slug").getAsString(), "type", "news"));
            }
            o.add("sub_categories", subs);
            JsonArray tags = tags(tagList(c.getAsJsonArray("tags")), lang);
            // The Java-layer parser of this list reads a tag's type from "type".
            for (JsonElement t : tags) t.getAsJsonObject().add("type", t.getAsJsonObject().get("tag_type"));
            o.add("tags", tags);
            out.add(o);
        }
        return out;
    }

    private JsonObject special(String lang) {
        JsonObject sp = data.getAsJsonObject("special"), t = bySlug("tags", sp.get("tag").getAsString());
        Map<String, String> q = Map.of("tag", t.get("slug").getAsString(), "limit", sp.get("limit").getAsString());
        return obj("title", tr(sp, "title", lang), "type", sp.get("type").getAsString(),
                "background_color", sp.get("background_color").getAsString(), "text_color", sp.get("text_color").getAsString(),
                "topic", obj("tag_id", t.get("id").getAsInt(), "tag_slug", t.get("slug").getAsString(), "tagName", tr(t, "name", lang)),
                "contents", page(filter(q, false), q, it -> news(it, lang)));
    }

    private JsonArray matching(String list, String keyword, String lang, Function<JsonObject, JsonObject> f) {
        String k = keyword.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (tr(o, "name", lang).toLowerCase(Locale.ROOT).contains(k) || o.get("slug").getAsString().contains(k)) out.add(f.apply(o));
        }
        return out;
    }

    private JsonArray places(String list, String parentKey, String parentId, String prefix, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject p = e.getAsJsonObject();
            if (parentKey != null && !p.get(parentKey).getAsString().equals(parentId)) continue;
            out.add(obj(prefix + "_id", p.get("id").getAsLong(), prefix + "_name", tr(p, "name", lang)));
        }
        return out;
    }

    private JsonObject search(Map<String, String> q) {
        String lang = version(q);
        int limit = intParam(q, "limit", 20);
        Map<String, String> pq = Map.of("start", "0", "limit", String.valueOf(limit));
        // Photos and videos carry no author or location, so those searches find none of them.
        boolean media = q.getOrDefault("author_slug", "").isEmpty() && q.getOrDefault("division_id", "").isEmpty()
                && q.getOrDefault("district_id", "").isEmpty() && q.getOrDefault("upazila_id", "").isEmpty();
        return obj("news", page(filter(q, true), pq, it -> news(it, lang)),
                "photos", page(media ? mediaFilter("albums", "name", q, lang) : List.<JsonObject>of(), pq, a -> album(a, lang)),
                "videos", page(media ? mediaFilter("videos", "title", q, lang) : List.<JsonObject>of(), pq, v -> video(v, lang, false)));
    }

    private List<JsonObject> mediaFilter(String list, String titleKey, Map<String, String> q, String lang) {
        String kw = q.getOrDefault("search", "").toLowerCase(Locale.ROOT), tag = q.getOrDefault("tag", "");
        String cat = q.getOrDefault("cat_id", "");
        LocalDate from = date(q, "s_date"), to = date(q, "e_date");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject c = bySlug("categories", m.get("cat").getAsString());
            LocalDate d = base.minusHours(m.get("hours").getAsLong()).toLocalDate();
            if (!kw.isEmpty() && !tr(m, titleKey, lang).toLowerCase(Locale.ROOT).contains(kw)) continue;
            if (!tag.isEmpty() && tagList(m.getAsJsonArray("tags")).stream().noneMatch(t -> t.get("slug").getAsString().equals(tag))) continue;
            if (!cat.isEmpty() && !idOf(c).equals(cat) && !m.get("sub").getAsString().equals(cat)) continue;
            if ((from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
            out.add(m);
        }
        return out;
    }

    /** Multipart POST extras/campaign: a phone of "01" + 9 digits gets a code; otherwise error is filled. */
    private JsonObject campaign(Map<String, String> q) {
        JsonObject c = data.getAsJsonObject("campaign");
        String phone = q.getOrDefault("phone", "").trim();
        if (!phone.matches("01\\d{9}")) return obj("success", "", "validity", "", "error", c.get("error").getAsString());
        String code = c.get("prefix").getAsString() + "-" + phone.substring(7);
        String until = base.toLocalDate().plusDays(c.get("days").getAsLong()).format(DMY);
        return obj("success", String.format(c.get("success").getAsString(), code),
                "validity", String.format(c.get("validity").getAsString(), until), "error", "");
    }

    private JsonObject deliver(Map<String, String> q) {
        String token = q.getOrDefault("endpoint", "");
        JsonElement m = data.getAsJsonObject("push").get(token);
        if (token.isEmpty() || m == null) throw new ApiError(404, "no message for endpoint " + token);
        return m.getAsJsonObject();
    }

    // ------------------------------------------------------------------ request parsing

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Text parts of a multipart/form-data body (form-urlencoded bodies are read too). */
    private static Map<String, String> parseMultipart(HttpExchange ex) throws IOException {
        String type = Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Content-Type"), "");
        String body;
        try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        if (type.startsWith("application/x-www-form-urlencoded")) return parseQuery(body);
        Map<String, String> parts = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
            if (!m.find()) continue;
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(m.group(1), value);
        }
        return parts;
    }
}
