/*
 * Stand-in for the app's backend, for runs and tests: one JDK HttpServer answering every endpoint of
 * http/HttpService.kt (paths under /teacher/ and /principal/) and, on the same port, the OSS object
 * store the upload code talks to (any other path). State lives in memory, seeded from data.json beside
 * this file. Routing, session, envelope, paging and the object store are here; the endpoints are in
 * AccountApi, TeacherApi and PrincipalApi.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String DEFAULT_DATA = "stubs/server/data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // Endpoints answered without a token
    private static final Set<String> OPEN = Set.of("/teacher/common/getCurSysTimestamp", "/teacher/common/getMsgCode",
            "/teacher/v2/userLogin/passLoginApp", "/teacher/v2/userLogin/verCodeLoginApp",
            "/teacher/common/updateForgetPwd", "/teacher/v2/code/find");

    interface Api { Object call(Req r); }

    /** A failed call: answered as {state, msg} with HTTP 200, as the app expects. */
    static final class Fail extends RuntimeException {
        final String state;
        Fail(String state, String msg) { super(msg); this.state = state; }
    }

    /** One API call: its parameters (empty values dropped), the caller and the token. */
    static final class Req {
        final Map<String, String> p;
        final JsonObject user;
        final String token;
        Req(Map<String, String> p, JsonObject user, String token) { this.p = p; this.user = user; this.token = token; }
        String opt(String k) { return p.get(k); }
        String opt(String k, String def) { return p.getOrDefault(k, def); }
        String need(String k) {
            String v = p.get(k);
            if (v == null) throw new Fail("400", "缺少参数: " + k);
            return v;
        }
        String uid() { return s(user, "id"); }
        boolean principal() { return "subPrincipal".equals(s(user, "userType")); }
    }

    record Blob(String type, byte[] data) {}

    private final HttpServer http;
    final String host;
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Map<String, String> codes = new HashMap<>();           // account -> SMS code
    final Map<String, List<Long>> stamps = new HashMap<>();      // account -> timestamps issued
    final Map<String, Blob> objects = new ConcurrentHashMap<>(); // object key -> body
    private final Map<String, Api> routes = new HashMap<>();
    private final String dataFile;
    private int seq = 10000;

    private BackendServer(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + port();
        this.dataFile = dataFile;
        db = load(dataFile, host);
        seedImages(db);
        new AccountApi(this);
        new PrincipalApi(this, new TeacherApi(this));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static BackendServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static BackendServer start(int port, String dataFile) {
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The SMS stand-in: the last code sent to this phone and not yet used, as its owner reads it. */
    public synchronized String sentCode(String account) { return codes.get(account); }

    /** Back to the seeded state: the data file again, no sessions, codes or uploads. */
    public synchronized void reset() throws IOException {
        JsonObject fresh = load(dataFile, host);
        db.entrySet().clear();
        fresh.entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        tokens.clear();
        codes.clear();
        stamps.clear();
        objects.clear();
        seedImages(db);
    }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** Arguments: [port (default 8080)] [data file (default stubs/server/data.json)]. */
    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("backend stand-in on " + s.host);
    }

    void on(String verb, String path, Api api) { routes.put(verb + " " + path, api); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/teacher/") || path.startsWith("/principal/")) api(ex, path);
            else oss(ex, path.substring(1));
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String verb = ex.getRequestMethod();
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        if (verb.equals("POST") || verb.equals("PUT")) p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Api api = routes.get(verb + " " + path);
        if (api == null) {
            json(ex, 404, envelope("404", "接口不存在: " + verb + " " + path, null));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject out;
        int code = 200;
        synchronized (this) {
            JsonObject user = token == null ? null : get("users", tokens.get(token));
            if (user == null && !OPEN.contains(path)) {
                code = 401;
                out = envelope("401", "登录已失效，请重新登录", null);
            } else {
                try {
                    out = envelope("200", "操作成功", GSON.toJsonTree(api.call(new Req(p, user, token))));
                } catch (Fail f) {
                    out = envelope(f.state, f.getMessage(), null);
                }
            }
        }
        json(ex, code, out);
    }

    private static JsonObject envelope(String state, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        reply(ex, code, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0 && !ex.getRequestMethod().equals("HEAD")) {
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        }
    }

    /** Query string or form body; empty values count as absent. */
    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            String v = URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            if (!v.isEmpty()) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), v);
        }
        return m;
    }

    // ---- OSS object store: PUT/GET/DELETE of /<bucket>/<key> or /<key> ----

    private void oss(HttpExchange ex, String key) throws IOException {
        // This store handles only whole-object PUT, GET/HEAD and DELETE. Any other method,
        // including the POST that OSS uses for form uploads and multipart upload steps, gets 405
        // here.
        switch (ex.getRequestMethod()) {
            case "PUT" -> {
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                objects.put(key, new Blob(type == null ? "application/octet-stream" : type, body));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase() + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
                reply(ex, 200, null, new byte[0]);
            }
            case "GET", "HEAD" -> {
                Blob b = objects.get(String.valueOf(object(key)));
                if (b == null) reply(ex, 404, "text/plain", ("NoSuchKey: " + key).getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, b.type(), b.data());
            }
            case "DELETE" -> {
                String k = object(key);
                if (k != null) objects.remove(k);
                reply(ex, 204, null, new byte[0]);
            }
            default -> reply(ex, 405, "text/plain", new byte[0]);
        }
    }

    /** The stored key a path names, with or without the bucket in front; null when none. */
    String object(String key) {
        if (objects.containsKey(key)) return key;
        for (String k : objects.keySet()) if (k.endsWith("/" + key)) return k;
        int i = key.indexOf('/');
        return i > 0 && objects.containsKey(key.substring(i + 1)) ? key.substring(i + 1) : null;
    }

    // ---- seed ----

    /** data.json with {host}, {day+N} and {month+N} filled in. */
    private static JsonObject load(String file, String host) throws IOException {
        String text = Files.readString(Path.of(file), StandardCharsets.UTF_8).replace("{host}", host);
        Matcher m = Pattern.compile("\\{(day|month)([+-]\\d+)\\}").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            int n = Integer.parseInt(m.group(2).replace("+", ""));
            m.appendReplacement(sb, m.group(1).equals("day") ? LocalDate.now().plusDays(n).toString() : YearMonth.now().plusMonths(n).toString());
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }

    /** Every seed image the data names under {host}/seed/ is stored as a small generated PNG. */
    private void seedImages(JsonElement e) throws IOException {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) seedImages(en.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) seedImages(x);
        else if (e.isJsonPrimitive()) {
            for (String url : e.getAsString().split(",")) {
                if (!url.startsWith(host + "/seed/") || !url.endsWith(".png")) continue;
                String key = url.substring(host.length() + 1);
                if (objects.containsKey(key)) continue;
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(key.hashCode() | 0x404040));
                g.fillRect(0, 0, 96, 96);
                g.setColor(Color.WHITE);
                g.fillOval(24, 24, 48, 48);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                objects.put(key, new Blob("image/png", out.toByteArray()));
            }
        }
    }

    // ---- state helpers ----

    List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> l = all(coll);
        l.removeIf(p.negate());
        return l;
    }

    JsonObject get(String coll, String id) {
        if (id == null) return null;
        for (JsonObject o : all(coll)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    /** The object with that id, or a failure naming what is missing. */
    JsonObject need(String coll, String id, String what) {
        JsonObject o = get(coll, id);
        if (o == null) throw new Fail("400", what + "不存在: " + id);
        return o;
    }

    JsonObject add(String coll, JsonObject o) {
        o.addProperty("id", String.valueOf(++seq));
        db.getAsJsonArray(coll).add(o);
        return o;
    }

    void remove(String coll, JsonObject o) { db.getAsJsonArray(coll).remove(o); }

    JsonObject user(String id) { return get("users", id); }

    /** Campus ids of the caller's school: its root campus and the branches under it. */
    Set<String> school(JsonObject user) {
        JsonObject c = get("campuses", s(user, "campusId"));
        String root = c == null || s(c, "parentId").isEmpty() ? s(user, "campusId") : s(c, "parentId");
        Set<String> ids = new HashSet<>();
        for (JsonObject x : all("campuses")) if (root.equals(s(x, "id")) || root.equals(s(x, "parentId"))) ids.add(s(x, "id"));
        return ids;
    }

    /** Classes the caller teaches. */
    List<JsonObject> taught(JsonObject user) { return where("classes", c -> s(c, "teacherId").equals(s(user, "id"))); }

    /** Classes of the caller's school. */
    List<JsonObject> schoolClasses(JsonObject user) {
        Set<String> campuses = school(user);
        return where("classes", c -> campuses.contains(s(c, "campusId")));
    }

    // ---- value helpers ----

    /** A field as a string, "" when absent or null. */
    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A string array field, or a comma list, as a list. */
    static List<String> ids(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsString());
        else l.addAll(split(e.getAsString()));
        return l;
    }

    static List<String> split(String csv) {
        List<String> l = new ArrayList<>();
        if (csv != null) for (String x : csv.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static JsonArray array(List<String> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The named fields of o, as strings. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(o, k));
        return r;
    }

    /** A page of items: pageNum (1-based) and pageSize (default 20) → {total, isLastPage, list}. */
    static JsonObject page(Req r, List<?> items) {
        int num = Math.max(1, num(r.opt("pageNum", "1")));
        int size = Math.max(1, num(r.opt("pageSize", "20")));
        int from = Math.min(items.size(), (num - 1) * size), to = Math.min(items.size(), from + size);
        return obj("total", items.size(), "isLastPage", to >= items.size(), "list", GSON.toJsonTree(items.subList(from, to)));
    }

    static int num(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("400", "不是整数: " + v);
        }
    }

    /** A number as text with at most scale decimals, e.g. 85.50 → "85.5". */
    static String dec(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A score 0-100 with at most 2 decimals, as sent by the score inputs. */
    static String score(Req r, String k) {
        String v = r.need(k);
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() < 0 || d.compareTo(BigDecimal.valueOf(100)) > 0 || d.scale() > 2) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new Fail("400", k + " 应为0到100之间的分数: " + v);
        }
        return v;
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String today() { return LocalDate.now().toString(); }

    static String md5(String text) { return md5(text.getBytes(StandardCharsets.UTF_8)); }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
