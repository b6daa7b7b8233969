/*
 * Runs one local HTTP service on JSON. handle builds a Call from the URL query, from a JSON or
 * multipart body, and from a Bearer token when no token param was sent. It serves paths under
 * /files/ straight from disk and passes every other slash-trimmed path to route, holding a lock on
 * the server. The handlers read the loaded data files and one mutable state object, whose lists
 * and maps the constructor creates when missing, and each handler that changes that state calls
 * save to rewrite state.json. New materials, moments and users take their ids from next_id, which
 * starts at 500000. A Refused becomes a 200 answer carrying its own code, any other exception
 * becomes a 500, and an unknown path a 404.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's servers (store, community, account, upload, promotion and the photo search the
 * cut-out's background page asks), which can't be had: one small HTTP server on this machine. Each server
 * answers under its own prefix, http://localhost:PORT/&lt;name&gt;/, which the app is pointed at by its setting
 * (preference server_config/&lt;name&gt;_url or -Dfennomex.server.&lt;name&gt;). Answers are {"code":0,"data":...}
 * computed from the data folder (data/*.json, placeholder images in data/files) and from what was sent
 * before (uploads, publishes, reports, deletes, likes, accounts), which are kept in the state folder.
 */
public final class LocalServer {
    private static final int PAGE_SIZE = 12;
    private final File dataDir;
    private final File stateDir;
    private final JSONObject store;
    private final JSONObject community;
    private final JSONObject photos;
    private final JSONArray promotions;
    private JSONObject state;
    private HttpServer http;
    private boolean log;

    public LocalServer(File dataDir, File stateDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        this.stateDir = stateDir;
        store = new JSONObject(read(new File(dataDir, "store.json")));
        community = new JSONObject(read(new File(dataDir, "community.json")));
        photos = new JSONObject(read(new File(dataDir, "photos.json")));
        promotions = new JSONArray(read(new File(dataDir, "promotions.json")));
        File saved = new File(stateDir, "state.json");
        state = saved.exists() ? new JSONObject(read(saved)) : new JSONObject();
        for (String key : new String[]{"materials", "moments", "reports", "deleted"}) {
            if (!state.has(key)) state.put(key, new JSONArray());
        }
        for (String key : new String[]{"likes", "users"}) {
            if (!state.has(key)) state.put(key, new JSONObject());
        }
        if (!state.has("next_id")) state.put("next_id", 500000);
    }

    /** Starts on port (0: a free one) of this machine; returns the base address, e.g. http://localhost:8765. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The settings that point the app at this server: server name to its address. */
    public static Map<String, String> settings(String base) {
        Map<String, String> map = new HashMap<>();
        for (String name : new String[]{"store", "community", "account", "upload", "promotion", "photos"}) {
            map.put(name, base + "/" + name);
        }
        return map;
    }

    /** java localserver.LocalServer [port] [data folder] [state folder] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : "stubs/localserver/data");
        File stateDir = new File(args.length > 2 ? args[2] : "target/localserver");
        LocalServer server = new LocalServer(data, stateDir);
        server.log = true;
        String base = server.start(port);
        System.out.println("Serving " + data + " at " + base);
        for (Map.Entry<String, String> e : settings(base).entrySet()) {
            System.out.println("  -Dfennomex.server." + e.getKey() + "=" + e.getValue());
        }
        Thread.currentThread().join();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ requests

    private static final class Call {
        String base;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();

        String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int integer(String key, int def) {
            try {
                return Integer.parseInt(get(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            Call call = new Call();
            call.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), call.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
            } else if (body.length > 0) {
                JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    call.params.put(k, String.valueOf(json.get(k)));
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ") && !call.params.containsKey("token")) {
                call.params.put("token", auth.substring(7));
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            Object data;
            synchronized (this) {
                data = route(path.replaceAll("^/+|/+$", ""), call);
            }
            if (data == null) {
                send(ex, 404, "{\"code\":404,\"message\":\"no such path\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            send(ex, 200, new JSONObject().put("code", 0).put("data", data).toString().getBytes(StandardCharsets.UTF_8),
                    "application/json");
        } catch (Refused r) {
            send(ex, 200, ("{\"code\":" + r.code + ",\"message\":" + JSONObject.quote(r.getMessage()) + "}")
                    .getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Exception e) {
            send(ex, 500, ("{\"code\":500,\"message\":" + JSONObject.quote(String.valueOf(e)) + "}")
                    .getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private Object route(String path, Call c) throws Exception {
        switch (path) {
            case "store/categories": return storeCategories(c);
            case "store/topics": return topics(c);
            case "store/topic": return topic(c);
            case "store/materials":
            case "store/store_materials": return page(materials(c), c, false);
            case "store/search": return page(search(c), c, false);
            case "photos/categories": return photos.getJSONArray("categories");
            case "photos/photos": return photoPage(c);
            case "promotion/promotions": return promotions(c);
            case "upload/file": return new JSONObject().put("url", saveUpload(c));
            case "community/feed": return feed(c);
            case "community/like": return like(c);
            case "community/missions": return missions(c);
            case "community/mission": return mission(c, c.get("id", ""));
            case "community/mission/artifacts": return artifacts(c, "mission", c.get("mission_id", "")).get("items");
            case "community/moment/mine": return artifacts(c, "mine", null);
            case "community/moment/upload": return uploadMoment(c);
            case "community/moment/report": return report(c, "moment");
            case "community/moment/delete": return delete(c, "moments");
            case "community/material/mine": return ugcMine(c);
            case "community/material/publish": return publish(c);
            case "community/material/report": return report(c, "material");
            case "community/material/delete": return delete(c, "materials");
            case "community/material/topics": return materialTopics();
            case "community/tag/recommend": return tags("");
            case "community/tag/search": return tags(c.get("keyword", ""));
            case "account/login": return login(c);
            case "account/user/info": return user(c, true);
            case "account/user/update": return updateUser(c);
            case "account/user/bind": return bind(c, true);
            case "account/user/unbind": return bind(c, false);
            case "account/user/picture": return picture(c);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ store

    private JSONArray storeCategories(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray cats = store.getJSONArray("categories");
        if (c.integer("app_id", 0) == 0 && c.integer("classify_type", -1) == -1) { // the store home: every category
            for (int i = 0; i < cats.length(); i++) {
                JSONObject cat = new JSONObject(cats.getJSONObject(i).toString());
                cat.put("type", cat.getInt("id")).put("children", topicsOf(cat.getInt("id")));
                out.put(cat);
            }
            return out;
        }
        // An editor panel's tabs: the topics of the category it names.
        JSONArray topics = topicsOf(requestedCategory(c));
        for (int t = 0; t < topics.length(); t++) {
            JSONObject topic = topics.getJSONObject(t);
            out.put(new JSONObject().put("id", topic.getInt("id")).put("type", topic.getInt("category_id"))
                    .put("name", topic.getString("title")).put("display_name", topic.getString("title")));
        }
        return out;
    }

    private JSONArray topicsOf(int categoryId) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray topics = store.getJSONArray("topics");
        for (int i = 0; i < topics.length(); i++) {
            JSONObject t = topics.getJSONObject(i);
            if (t.getInt("category_id") == categoryId) {
                out.put(new JSONObject(t.toString()).put("name", t.getString("title")).put("type", categoryId));
            }
        }
        return out;
    }

    private JSONObject findTopic(int id) throws JSONException {
        JSONArray topics = store.getJSONArray("topics");
        for (int i = 0; i < topics.length(); i++) {
            if (topics.getJSONObject(i).getInt("id") == id) return topics.getJSONObject(i);
        }
        return null;
    }

    /**
     * The category (or topic) a request names: category_id, else app_id, when the data has it; else the
     * category whose classify_types hold the request's classify_type (the editors' panels name theirs so).
     */
    private int requestedCategory(Call c) throws JSONException {
        for (String key : new String[]{"category_id", "app_id"}) {
            int id = c.integer(key, 0);
            if (findTopic(id) != null || classifies(id, -1) != null) return id;
        }
        JSONObject cat = classifies(0, c.integer("classify_type", -1));
        return cat != null ? cat.getInt("id") : c.integer("category_id", 0);
    }

    /** The category with that id, or (id 0) the one whose classify_types hold classify. */
    private JSONObject classifies(int id, int classify) throws JSONException {
        JSONArray cats = store.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = cats.getJSONObject(i);
            JSONArray types = cat.getJSONArray("classify_types");
            for (int t = 0; id == 0 && t < types.length(); t++) {
                if (types.getInt(t) == classify) return cat;
            }
            if (id != 0 && cat.getInt("id") == id) return cat;
        }
        return null;
    }

    /** Every live material: the data's and the published ones, less the deleted and reported. */
    private JSONArray allMaterials(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONArray list : new JSONArray[]{store.getJSONArray("materials"), state.getJSONArray("materials")}) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                if (!isGone(m.getString("id"), "material")) out.put(materialJson(m, c));
            }
        }
        return out;
    }

    private boolean isGone(String id, String kind) throws JSONException {
        JSONArray deleted = state.getJSONArray("deleted");
        for (int i = 0; i < deleted.length(); i++) {
            if (deleted.getString(i).equals(kind + ":" + id)) return true;
        }
        JSONArray reports = state.getJSONArray("reports");
        for (int i = 0; i < reports.length(); i++) {
            JSONObject r = reports.getJSONObject(i);
            if (r.getString("kind").equals(kind) && r.getString("id").equals(id)) return true;
        }
        return false;
    }

    private JSONObject materialJson(JSONObject m, Call c) throws JSONException {
        JSONObject o = new JSONObject(m.toString());
        String id = m.getString("id");
        String url = m.has("file") ? c.base + "/files/" + m.getString("file") : m.getString("url");
        o.put("id", Long.parseLong(id));
        o.put("thumbnail_url", url).put("icon_url", url).put("preview_url", url).put("download_url", url)
                .put("banner_url", url).put("image_path", "").put("type", m.optInt("price") > 0 ? "VIP" : "NORMAL");
        JSONObject topic = findTopic(m.optInt("topic_id"));
        o.put("tag_name", m.optString("tag_name", topic == null ? "" : topic.getString("title")));
        o.put("keyword", o.getString("tag_name"));
        o.put("coin_prize", m.optInt("price"));
        long owner = m.optLong("owner_id");
        o.put("owner_id", owner).put("mine", m.has("owner_id") && owner == callerId(c));
        JSONArray likes = state.getJSONObject("likes").optJSONArray("material:" + id);
        o.put("like_count", likes == null ? 0 : likes.length()).put("liked", contains(likes, callerId(c)));
        o.put("user", userBrief(owner));
        return o;
    }

    private JSONArray materials(Call c) throws JSONException {
        int category = requestedCategory(c);
        int sub = c.integer("sub_category_id", 0);
        int topic = c.integer("topic_id", 0);
        JSONArray out = new JSONArray();
        JSONArray all = allMaterials(c);
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            boolean inCategory = category == 0 || m.getInt("category_id") == category || m.optInt("topic_id") == category;
            boolean inSub = sub <= 0 || m.optInt("topic_id") == sub || findTopic(sub) == null;
            if (inCategory && inSub && (topic <= 0 || m.optInt("topic_id") == topic)) out.put(m);
        }
        return out;
    }

    private JSONArray search(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        String k = c.get("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return out;
        JSONArray all = allMaterials(c);
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            String text = (m.optString("name") + " " + m.optString("tag_name") + " " + m.optString("description"))
                    .toLowerCase(Locale.ROOT);
            if (text.contains(k)) out.put(m);
        }
        return out;
    }

    /** One page (0-based "page", "page_size" or 12) of list. */
    private static JSONArray page(JSONArray list, Call c, boolean oneBased) throws JSONException {
        int size = c.integer("page_size", PAGE_SIZE);
        int page = c.integer("page", oneBased ? 1 : 0) - (oneBased ? 1 : 0);
        JSONArray out = new JSONArray();
        for (int i = Math.max(0, page * size); i < list.length() && i < (page + 1) * size; i++) out.put(list.get(i));
        return out;
    }

    private JSONArray topics(Call c) throws JSONException {
        int id = requestedCategory(c);
        JSONArray topics = findTopic(id) != null
                ? new JSONArray().put(new JSONObject(findTopic(id).toString())) : topicsOf(id);
        JSONArray out = new JSONArray();
        JSONArray pageOf = page(topics, c, false);
        for (int i = 0; i < pageOf.length(); i++) {
            JSONObject t = pageOf.getJSONObject(i);
            Call byTopic = new Call();
            byTopic.base = c.base;
            byTopic.params.putAll(c.params);
            byTopic.params.put("category_id", String.valueOf(t.getInt("category_id")));
            byTopic.params.put("topic_id", String.valueOf(t.getInt("id")));
            byTopic.params.remove("sub_category_id");
            t.put("items", materials(byTopic));
            t.put("icon_url", t.getJSONArray("items").length() > 0
                    ? t.getJSONArray("items").getJSONObject(0).getString("thumbnail_url") : "");
            t.put("banner_url", t.getString("icon_url"));
            out.put(t);
        }
        return out;
    }

    private JSONObject topic(Call c) throws JSONException {
        int id = c.integer("topic_id", 0);
        JSONObject t = findTopic(id > 0 ? id : c.integer("sub_category_id", 0));
        if (t == null) return new JSONObject();
        Call byTopic = new Call();
        byTopic.base = c.base;
        byTopic.params.put("topic_id", String.valueOf(t.getInt("id")));
        JSONArray items = materials(byTopic);
        return new JSONObject().put("topic_id", t.getInt("id")).put("title", t.getString("title"))
                .put("author", t.optString("author")).put("materials", items)
                .put("banner_url", items.length() > 0 ? items.getJSONObject(0).getString("thumbnail_url") : "");
    }

    // ------------------------------------------------------------------ photos and promotions

    private JSONArray photoPage(Call c) throws JSONException {
        JSONArray list = photos.getJSONArray("photos");
        JSONArray out = new JSONArray();
        int category = c.integer("category", 0);
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            if (category != 0 && p.getInt("category") != category) continue;
            String url = c.base + "/files/" + p.getString("file");
            out.put(new JSONObject().put("id", p.getString("id")).put("name", p.optString("name"))
                    .put("category_id", p.getInt("category")).put("icon_url", url).put("preview_url", url)
                    .put("download_url", url).put("source_name", p.optString("author")));
        }
        return page(out, c, true);
    }

    private JSONArray promotions(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        int type = c.integer("type", 0);
        long now = System.currentTimeMillis() / 1000; // publish times are in seconds, as the app reads them
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject p = new JSONObject(promotions.getJSONObject(i).toString());
            if (p.optInt("type", 0) != type) continue; // the feed's (no type) are the banners, 0
            if (p.optLong("publishEnd", Long.MAX_VALUE) < now) continue;
            if (p.has("file")) p.put("bannerUrl", c.base + "/files/" + p.getString("file")).put("icon", p.getString("bannerUrl"));
            out.put(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ uploads

    private String saveUpload(Call c) throws Exception {
        byte[] bytes = c.files.get("file");
        if (bytes == null || bytes.length == 0) throw new Refused(400, "no file");
        String name = c.fileNames.get("file");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        File dir = new File(stateDir, "uploads");
        dir.mkdirs();
        String stored = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + ext;
        Files.write(new File(dir, stored).toPath(), bytes);
        return c.base + "/files/uploads/" + stored;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = name.startsWith("uploads/") ? new File(stateDir, name) : new File(dataDir, "files/" + name);
        if (name.contains("..") || !file.isFile()) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, Files.readAllBytes(file.toPath()), name.endsWith(".png") ? "image/png" : "application/octet-stream");
    }

    private long nextId() throws JSONException {
        long id = state.getLong("next_id");
        state.put("next_id", id + 1);
        return id;
    }

    private JSONObject publish(Call c) throws Exception {
        JSONArray urls = new JSONArray(c.get("urls", "[]"));
        if (urls.length() == 0) throw new Refused(400, "nothing to publish");
        int topicId = c.integer("topic_id", 0);
        JSONObject topic = findTopic(topicId);
        int category = topic != null ? topic.getInt("category_id") : c.integer("classify_one_id", 800000);
        JSONArray ids = new JSONArray();
        for (int i = 0; i < urls.length(); i++) {
            long id = nextId();
            state.getJSONArray("materials").put(new JSONObject().put("id", String.valueOf(id)).put("url", urls.getString(i))
                    .put("category_id", category).put("topic_id", topicId).put("name", c.get("topic_name", "upload"))
                    .put("owner_id", callerId(c)).put("price", 0).put("created", System.currentTimeMillis()));
            ids.put(id);
        }
        save();
        return new JSONObject().put("ids", ids);
    }

    private JSONObject ugcMine(Call c) throws JSONException {
        JSONArray mine = new JSONArray();
        JSONArray all = allMaterials(c);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getBoolean("mine")) mine.put(all.getJSONObject(i));
        }
        return new JSONObject().put("total", mine.length()).put("items", page(mine, c, false));
    }

    private JSONArray materialTopics() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray topics = store.getJSONArray("topics");
        for (int i = 0; i < topics.length(); i++) {
            JSONObject t = topics.getJSONObject(i);
            if (t.getInt("category_id") == 1100000) continue;
            out.put(new JSONObject().put("topic_id", t.getInt("id")).put("topic_name", t.getString("title"))
                    .put("classify_one_id", t.getInt("category_id")).put("classify_two_id", t.getInt("id")));
        }
        return out;
    }

    private JSONObject report(Call c, String kind) throws Exception {
        String id = c.get("id", "");
        if (id.isEmpty()) throw new Refused(400, "no id");
        if (c.get("reason", "").trim().isEmpty()) throw new Refused(400, "a report needs a reason");
        state.getJSONArray("reports").put(new JSONObject().put("kind", kind).put("id", id)
                .put("reason", c.get("reason", "")).put("content", c.get("content", "")).put("by", callerId(c)));
        save();
        return new JSONObject().put("reports", state.getJSONArray("reports").length());
    }

    private JSONObject delete(Call c, String list) throws Exception {
        String id = c.get("id", "");
        String kind = list.equals("materials") ? "material" : "moment";
        JSONArray items = state.getJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getString("id").equals(id) && !isGone(id, kind)) {
                if (item.optLong("owner_id") != callerId(c)) throw new Refused(403, "not the owner");
                state.getJSONArray("deleted").put(kind + ":" + id);
                save();
                return new JSONObject().put("id", Long.parseLong(id));
            }
        }
        throw new Refused(404, "no such " + kind);
    }

    // ------------------------------------------------------------------ community

    private JSONObject like(Call c) throws Exception {
        String key = c.get("type", "moment") + ":" + c.get("id", "");
        JSONObject likes = state.getJSONObject("likes");
        JSONArray who = likes.optJSONArray(key);
        if (who == null) likes.put(key, who = new JSONArray());
        long me = callerId(c);
        boolean like = Boolean.parseBoolean(c.get("like", "true"));
        for (int i = who.length() - 1; i >= 0; i--) {
            if (who.getLong(i) == me) who.remove(i);
        }
        if (like) who.put(me);
        save();
        return new JSONObject().put("like_times", who.length());
    }

    private JSONArray missions(Call c) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray list = community.getJSONArray("missions");
        for (int i = 0; i < list.length(); i++) out.put(missionJson(list.getJSONObject(i), c));
        return out;
    }

    private JSONObject mission(Call c, String id) throws Exception {
        JSONArray list = community.getJSONArray("missions");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return missionJson(list.getJSONObject(i), c);
        }
        throw new Refused(404, "no such mission");
    }

    private JSONObject missionJson(JSONObject m, Call c) throws JSONException {
        JSONObject o = new JSONObject(m.toString());
        String url = c.base + "/files/" + m.optString("file");
        o.put("id", m.getLong("id")).put("thumbnail_url", url).put("share_url", c.base + "/community/mission?id=" + m.getString("id"));
        o.put("join_num", ((JSONArray) artifacts(c, "mission", m.getString("id")).get("items")).length());
        return o;
    }

    /** Moments (artifacts): of a mission, or the caller's own ("mine"). */
    private JSONObject artifacts(Call c, String which, String missionId) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONArray list : new JSONArray[]{community.getJSONArray("moments"), state.getJSONArray("moments")}) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                if (isGone(m.getString("id"), "moment")) continue;
                boolean mine = m.has("owner_id") && m.getLong("owner_id") == callerId(c);
                if (which.equals("mine") ? !mine : !m.optString("mission_id").equals(missionId)) continue;
                out.put(momentJson(m, c));
            }
        }
        if ("hot".equals(c.get("sort", ""))) {
            java.util.List<JSONObject> sorted = new java.util.ArrayList<>();
            for (int i = 0; i < out.length(); i++) sorted.add(out.getJSONObject(i));
            sorted.sort((a, b) -> b.optInt("like_times") - a.optInt("like_times"));
            out = new JSONArray(sorted);
        }
        return new JSONObject().put("total", out.length()).put("items", page(out, c, false));
    }

    private JSONObject momentJson(JSONObject m, Call c) throws JSONException {
        String id = m.getString("id");
        String url = m.has("file") ? c.base + "/files/" + m.getString("file") : m.getString("url");
        JSONArray likes = state.getJSONObject("likes").optJSONArray("moment:" + id);
        JSONObject o = new JSONObject().put("id", Long.parseLong(id)).put("thumbnail_url", url).put("high_density_url", url)
                .put("wh_ratio", 1).put("like_times", likes == null ? 0 : likes.length())
                .put("i_like", contains(likes, callerId(c))).put("author", userBrief(m.optLong("owner_id")))
                .put("mine", m.has("owner_id") && m.getLong("owner_id") == callerId(c))
                .put("tags", m.optJSONArray("tags") == null ? new JSONArray() : m.getJSONArray("tags"));
        JSONArray missions = community.getJSONArray("missions");
        for (int i = 0; i < missions.length(); i++) {
            if (missions.getJSONObject(i).getString("id").equals(m.optString("mission_id"))) {
                o.put("mission", new JSONObject(missions.getJSONObject(i).toString()));
            }
        }
        return o;
    }

    private JSONObject uploadMoment(Call c) throws Exception {
        String url = saveUpload(c);
        long id = nextId();
        JSONArray tags = new JSONArray();
        // The app sends "id:name" pairs joined by "@##@".
        for (String pair : c.get("tags", "").split("@##@")) {
            String name = pair.substring(pair.indexOf(':') + 1).trim();
            if (!name.isEmpty()) tags.put(new JSONObject().put("id", pair.indexOf(':') > 0 ? Long.parseLong(pair.substring(0, pair.indexOf(':')).trim()) : Math.abs(name.hashCode() % 100000)).put("name", name));
        }
        state.getJSONArray("moments").put(new JSONObject().put("id", String.valueOf(id)).put("url", url)
                .put("mission_id", c.get("mission_id", "")).put("owner_id", callerId(c)).put("tags", tags)
                .put("desc", c.get("desc", "")));
        save();
        return new JSONObject().put("url", url).put("id", id);
    }

    private JSONObject feed(Call c) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray published = state.getJSONArray("materials");
        for (int i = published.length() - 1; i >= 0; i--) {
            JSONObject m = published.getJSONObject(i);
            if (!isGone(m.getString("id"), "material")) items.put(new JSONObject().put("type", 1).put("content", materialJson(m, c)));
        }
        for (JSONArray list : new JSONArray[]{state.getJSONArray("moments"), community.getJSONArray("moments")}) {
            for (int i = list.length() - 1; i >= 0; i--) {
                if (!isGone(list.getJSONObject(i).getString("id"), "moment")) {
                    items.put(new JSONObject().put("type", 2).put("content", momentJson(list.getJSONObject(i), c)));
                }
            }
        }
        JSONArray pageOf = page(items, c, false);
        int size = c.integer("page_size", PAGE_SIZE);
        return new JSONObject().put("items", pageOf).put("has_more", (c.integer("page", 0) + 1) * size < items.length())
                .put("promotions", promotions(c)).put("ads", new JSONArray());
    }

    private JSONObject tags(String keyword) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray tags = community.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            JSONObject t = tags.getJSONObject(i);
            if (t.getString("name").toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) out.put(t);
        }
        return new JSONObject().put("tags", out);
    }

    // ------------------------------------------------------------------ accounts

    /** The user id the request's token belongs to; 0 for a caller who has not logged in. */
    private long callerId(Call c) throws JSONException {
        String token = c.get("token", "");
        JSONObject users = state.getJSONObject("users");
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONObject u = users.getJSONObject(it.next());
            if (!token.isEmpty() && token.equals(u.optString("token"))) return u.getLong("user_id");
        }
        return 0;
    }

    private JSONObject userBrief(long id) throws JSONException {
        JSONObject u = state.getJSONObject("users").optJSONObject(String.valueOf(id));
        return new JSONObject().put("id", id).put("name", u == null ? (id == 0 ? "guest" : "user " + id) : u.optString("nickname"))
                .put("head_url", u == null ? "" : u.optString("hpic"));
    }

    private JSONObject login(Call c) throws Exception {
        int type = c.integer("login_type", 0);
        if (type < 1 || type > 3) throw new Refused(400, "unsupported login type");
        // The sign-in's own token names the person; the same one logs into the same account again.
        String identity = type + ":" + c.get("access_token", c.get("auth_code", "this device"));
        JSONObject users = state.getJSONObject("users");
        JSONObject user = null;
        for (Iterator<String> it = users.keys(); it.hasNext(); ) {
            JSONObject u = users.getJSONObject(it.next());
            if (identity.equals(u.optString("identity"))) user = u;
        }
        if (user == null) {
            long id = nextId();
            user = new JSONObject().put("user_id", id).put("identity", identity).put("nickname", "user " + id)
                    .put("username", "user" + id).put("binds", new JSONObject());
            users.put(String.valueOf(id), user);
        }
        user.put("token", UUID.randomUUID().toString());
        save();
        return new JSONObject().put("user_id", String.valueOf(user.getLong("user_id"))).put("nick_name", user.getString("nickname"))
                .put("avatar_url", user.optString("hpic")).put("token", user.getString("token")).put("login_type", type);
    }

    private JSONObject user(Call c, boolean strict) throws Exception {
        long id = callerId(c);
        if (id == 0) {
            if (strict) throw new Refused(401, "not logged in");
            return null;
        }
        JSONObject u = new JSONObject(state.getJSONObject("users").getJSONObject(String.valueOf(id)).toString());
        u.remove("token");
        u.remove("identity");
        return u;
    }

    private JSONObject stored(Call c) throws Exception {
        user(c, true);
        return state.getJSONObject("users").getJSONObject(String.valueOf(callerId(c)));
    }

    private JSONObject updateUser(Call c) throws Exception {
        JSONObject u = stored(c);
        for (String key : new String[]{"nickname", "gender", "birthday", "self_info", "work_exp", "country", "address"}) {
            if (c.params.containsKey(key)) u.put(key, c.params.get(key));
        }
        save();
        return user(c, true);
    }

    private JSONObject bind(Call c, boolean bind) throws Exception {
        JSONObject binds = stored(c).getJSONObject("binds");
        String type = c.get("type", "");
        if (bind) {
            if (c.get("code", "").isEmpty()) throw new Refused(400, "no authorisation code");
            binds.put(type, "account " + c.get("code", "").hashCode());
        } else {
            binds.remove(type);
        }
        save();
        return new JSONObject().put("nickname", binds.optString(type));
    }

    private JSONObject picture(Call c) throws Exception {
        JSONObject u = stored(c);
        String url = saveUpload(c);
        u.put("bpic".equals(c.get("kind", "hpic")) ? "bpic" : "hpic", url);
        save();
        return new JSONObject().put("url", url);
    }

    // ------------------------------------------------------------------ plumbing

    private void save() throws JSONException {
        try {
            stateDir.mkdirs();
            Files.write(new File(stateDir, "state.json").toPath(), state.toString(1).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new JSONException("state not saved: " + e);
        }
    }

    private static boolean contains(JSONArray ids, long id) throws JSONException {
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.getLong(i) == id) return true;
        }
        return false;
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become params, file parts files (bytes kept as they came). */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String marker = "--" + boundary.replace("\"", "");
        for (String part : all.split(java.util.regex.Pattern.quote(marker))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                call.files.put(name.group(1), bytes);
                call.fileNames.put(name.group(1), file.group(1));
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
