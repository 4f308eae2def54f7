package com.pelrerix.yun.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend (the live one is not reachable here): a small HTTP server on
 * 127.0.0.1 that keeps its state in memory, seeded from seed.json, and computes every answer from
 * that state. Answers are {"ret", "msg", "data"} as the app reads them. Payment is a billing
 * stand-in: it answers unpaid unless a test itself calls {@link #payNextOrder()}.
 */
public class StubBackend {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private JsonObject seed;
    private JsonObject user;
    private List<JsonObject> posts;
    private Set<String> loved;
    private Set<String> followed;
    /** Each report kept as "postId:reason". */
    public List<String> reports;
    private List<JsonObject> redRecords;
    /** Task type to the day it was done; claimed holds the types claimed that day. */
    private Map<Integer, LocalDate> doneOn;
    private Set<Integer> claimed;
    private Map<String, byte[]> files;
    private Set<String> uploadTokens;
    private boolean payNext;
    private int failNext;

    public StubBackend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        seed = GSON.fromJson(new InputStreamReader(StubBackend.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        user = seed.getAsJsonObject("user");
        posts = new ArrayList<>();
        loved = new HashSet<>();
        followed = new HashSet<>();
        reports = new ArrayList<>();
        redRecords = new ArrayList<>();
        doneOn = new HashMap<>();
        claimed = new HashSet<>();
        files = new HashMap<>();
        uploadTokens = new HashSet<>();
        payNext = false;
        failNext = 0;
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            newPost(e.getAsJsonObject());
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The billing stand-in lets the next VIP order succeed. Only tests call this. */
    public synchronized void payNextOrder() {
        payNext = true;
    }

    /**
     * The next API call fails with this code: an HTTP error status (below 1000) as when the
     * backend is down, or else a 200 answer that refuses with it as ret. Only tests call this.
     */
    public synchronized void failNext(int code) {
        failNext = code;
    }

    private void newPost(JsonObject post) {
        post.addProperty("id", "p" + (posts.size() + 1));
        posts.add(post);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("file/")) {
            byte[] file = files.get(path.substring(5));
            send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
        } else if (path.startsWith("h5/")) {
            JsonElement title = seed.getAsJsonObject("h5").get(path.substring(3));
            send(ex, title == null ? 404 : 200, ("<html><body><h1>" + (title == null ? "" : title.getAsString())
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else if (path.equals("upload")) {
            boolean ok = uploadTokens.contains(q.get("token"));
            if (ok) {
                files.put(q.get("key"), body);
            }
            send(ex, ok ? 200 : 401, GSON.toJson(ok ? Map.of("key", q.get("key")) : Map.of("error", "bad token"))
                    .getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (failNext != 0) {
            send(ex, failNext < 1000 ? failNext : 200, GSON.toJson(fail(failNext, "服务器繁忙", null))
                    .getBytes(StandardCharsets.UTF_8), "application/json");
            failNext = 0;
        } else {
            Object answer = answer(path, form(new String(body, StandardCharsets.UTF_8)));
            send(ex, answer == null ? 404 : 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ret", 200);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private static Map<String, Object> fail(int ret, String msg, Object data) {
        Map<String, Object> map = ok(msg, data);
        map.put("ret", ret);
        return map;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f, int size) {
        int from = Math.min(all.size(), (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * size);
        return all.subList(Math.max(0, from), Math.min(all.size(), from + size));
    }

    private String url(String key) {
        return baseUrl() + "file/" + key;
    }

    private static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    private double balance() {
        return user.get("balance").getAsDouble();
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> bar(JsonObject b) {
        Map<String, Object> map = new LinkedHashMap<>();
        String id = b.get("topic_id").getAsString();
        map.put("topic_id", id);
        map.put("title", b.get("title").getAsString());
        map.put("cover_img", url(b.get("cover_img").getAsString()));
        map.put("follows", String.valueOf(b.get("follows").getAsInt()));
        map.put("is_follow", followed.contains(id) ? 1 : 0);
        return map;
    }

    private Map<String, Object> post(JsonObject p) {
        Map<String, Object> map = new LinkedHashMap<>();
        JsonObject bar = find("bars", "topic_id", p.get("topic_id").getAsString());
        JsonObject author = seed.getAsJsonObject("authors").getAsJsonObject(p.get("uid").getAsString());
        String id = p.get("id").getAsString();
        List<String> imgs = new ArrayList<>();
        p.getAsJsonArray("imgs").forEach(i -> imgs.add(url(i.getAsString())));
        map.put("topic_post_id", id);
        map.put("topic_post_uid", p.get("uid").getAsString());
        map.put("topic_id", bar.get("topic_id").getAsString());
        map.put("topic_title", bar.get("title").getAsString());
        map.put("topic_cover_img", url(bar.get("cover_img").getAsString()));
        map.put("topic_follows", String.valueOf(bar.get("follows").getAsInt()));
        map.put("topic_post_content", p.get("content").getAsString());
        map.put("topic_post_type", p.get("type").getAsInt());
        map.put("topic_post_cover_img", p.has("cover_img") ? url(p.get("cover_img").getAsString()) : "");
        map.put("topic_post_imgs", imgs);
        map.put("topic_post_loves", String.valueOf(p.get("loves").getAsInt()));
        map.put("topic_post_looks", String.valueOf(p.get("looks").getAsInt()));
        map.put("topic_post_is_love", loved.contains(id) ? 1 : 0);
        map.put("user_nick_name", author.get("nick_name").getAsString());
        map.put("user_head_img", url(author.get("head_img").getAsString()));
        map.put("user_level_title", author.get("level_title").getAsString());
        map.put("user_level_bg_color", author.get("level_color").getAsString());
        map.put("user_level_cover_img", author.has("level_img") ? url(author.get("level_img").getAsString()) : "");
        return map;
    }

    private JsonObject postById(String id) {
        for (JsonObject p : posts) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Newest first, filtered by bar or author when given. */
    private List<Object> posts(String topicId, String uid) {
        List<Object> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JsonObject p = posts.get(i);
            if ((topicId == null || p.get("topic_id").getAsString().equals(topicId))
                    && (uid == null || p.get("uid").getAsString().equals(uid))) {
                list.add(post(p));
            }
        }
        return list;
    }

    private Map<String, Object> work(JsonObject w) {
        return Map.of("works_id", w.get("works_id").getAsString(), "title", w.get("title").getAsString(),
                "cover_img", url(w.get("cover_img").getAsString()));
    }

    /** -1 to do, 0 done today and not claimed, 1 claimed. */
    private int status(int type) {
        if (!LocalDate.now().equals(doneOn.get(type))) {
            return -1;
        }
        return claimed.contains(type) ? 1 : 0;
    }

    private void done(int type) {
        if (!LocalDate.now().equals(doneOn.get(type))) {
            doneOn.put(type, LocalDate.now());
            claimed.remove(type);
        }
    }

    private void record(String title, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("amount", (amount > 0 ? "+" : "") + money(amount));
        r.addProperty("time", LocalDate.now().toString());
        redRecords.add(0, r);
    }

    private Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "user/info": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("uid", user.get("uid").getAsString());
                data.put("access_token", "token-" + user.get("uid").getAsString());
                data.put("level", user.get("level").getAsInt());
                data.put("level_name", user.get("level_name").getAsString());
                data.put("nick_name", user.get("nick_name").getAsString());
                data.put("head_img", url(user.get("head_img").getAsString()));
                data.put("redpacket_balance", money(balance()));
                data.put("vip_day", user.get("vip_day").getAsInt());
                return ok("ok", data);
            }
            case "user/center": {
                List<Object> tasks = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    tasks.add(Map.of("type", t.get("type").getAsInt(), "status", status(t.get("type").getAsInt()),
                            "title", t.get("title").getAsString(), "amount", money(t.get("amount").getAsDouble())));
                }
                return ok("ok", Map.of("task", tasks));
            }
            case "ground/list":
                return ok("ok", page(posts(null, null), f, 10));
            case "ground/search": {
                List<Object> found = new ArrayList<>();
                for (Object p : posts(null, null)) {
                    if (((String) ((Map<?, ?>) p).get("topic_post_content")).contains(f.get("word"))) {
                        found.add(p);
                    }
                }
                return ok("ok", found);
            }
            case "post/detail": {
                JsonObject p = postById(f.get("post_id"));
                if (p == null) {
                    return fail(404, "帖子不存在", null);
                }
                p.addProperty("looks", p.get("looks").getAsInt() + 1);
                return ok("ok", post(p));
            }
            case "post/love": {
                JsonObject p = postById(f.get("post_id"));
                if (p == null) {
                    return fail(404, "帖子不存在", null);
                }
                String id = p.get("id").getAsString();
                boolean love = loved.add(id);
                if (!love) {
                    loved.remove(id);
                }
                p.addProperty("loves", p.get("loves").getAsInt() + (love ? 1 : -1));
                if (love) {
                    done(4);
                }
                return ok(love ? "点赞成功" : "取消点赞", null);
            }
            case "report/list":
                return ok("ok", seed.getAsJsonArray("reasons"));
            case "post/report":
                reports.add(f.get("post_id") + ":" + f.get("reason"));
                return ok("举报成功，我们会尽快处理", null);
            case "user/posts":
                return ok("ok", page(posts(null, user.get("uid").getAsString()), f, 10));
            case "bar/list":
            case "bar/publish_list": {
                List<Object> bars = new ArrayList<>();
                seed.getAsJsonArray("bars").forEach(b -> bars.add(bar(b.getAsJsonObject())));
                return ok("ok", path.equals("bar/list") ? page(bars, f, 10) : bars);
            }
            case "bar/posts": {
                JsonObject b = find("bars", "topic_id", f.get("topic_id"));
                if (b == null) {
                    return fail(404, "吧不存在", null);
                }
                Map<String, Object> data = bar(b);
                data.put("list", page(posts(f.get("topic_id"), null), f, 10));
                return ok("ok", data);
            }
            case "bar/follow": {
                JsonObject b = find("bars", "topic_id", f.get("topic_id"));
                if (b == null || !followed.add(f.get("topic_id"))) {
                    return fail(400, "已关注", null);
                }
                b.addProperty("follows", b.get("follows").getAsInt() + 1);
                return ok("关注成功", null);
            }
            case "upload/token": {
                String token = UUID.randomUUID().toString();
                uploadTokens.add(token);
                return ok("ok", Map.of("token", token));
            }
            case "post/publish": {
                if (find("bars", "topic_id", f.getOrDefault("topic_id", "")) == null
                        || f.getOrDefault("content", "").isEmpty()) {
                    return fail(400, "请选择吧并填写内容", null);
                }
                JsonObject p = new JsonObject();
                p.addProperty("uid", user.get("uid").getAsString());
                p.addProperty("topic_id", f.get("topic_id"));
                p.addProperty("content", f.get("content"));
                JsonArray imgs = new JsonArray();
                for (String key : f.getOrDefault("imgs", "").split(",")) {
                    if (files.containsKey(key)) {
                        imgs.add(key);
                    }
                }
                // Type 1 shows pictures; a text post gets type 0, which shows no media.
                p.addProperty("type", imgs.size() > 0 ? 1 : 0);
                p.add("imgs", imgs);
                p.addProperty("loves", 0);
                p.addProperty("looks", 0);
                newPost(p);
                done(2);
                return ok("发布成功", null);
            }
            case "video/recommend": {
                List<Object> sections = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("sections")) {
                    List<Object> works = new ArrayList<>();
                    e.getAsJsonObject().getAsJsonArray("works").forEach(
                            w -> works.add(work(find("works", "works_id", w.getAsString()))));
                    sections.add(Map.of("title", e.getAsJsonObject().get("title").getAsString(), "list", works));
                }
                return ok("ok", sections);
            }
            case "video/long": {
                List<Object> works = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("works")) {
                    if (e.getAsJsonObject().has("long")) {
                        works.add(work(e.getAsJsonObject()));
                    }
                }
                return ok("ok", Map.of("list", page(works, f, 10)));
            }
            case "video/works": {
                JsonObject w = find("works", "works_id", f.getOrDefault("works_id", ""));
                JsonObject v = find("videos", "works_id", f.getOrDefault("works_id", ""));
                List<Object> videos = new ArrayList<>();
                if (w != null && v != null && (!"1".equals(f.get("is_young")) || v.get("young").getAsBoolean())) {
                    for (int i = 1; i <= v.get("count").getAsInt(); i++) {
                        Map<String, Object> video = new LinkedHashMap<>();
                        video.put("video_id", w.get("works_id").getAsString() + "-" + i);
                        video.put("title", w.get("title").getAsString() + " 第" + i + "集");
                        video.put("description", w.get("title").getAsString() + " 第" + i + "集"
                                + (v.get("h").getAsInt() > 0 ? "，开通会员后观看完整内容" : ""));
                        video.put("video_url", url("video/" + w.get("works_id").getAsString() + "-" + i + ".mp4"));
                        video.put("cover_img", url(w.get("cover_img").getAsString()));
                        video.put("price", 0);
                        video.put("h", v.get("h").getAsInt());
                        videos.add(video);
                    }
                }
                return ok("ok", page(videos, f, 5));
            }
            case "task/look":
                done(3);
                return ok("任务完成", null);
            case "task/sign":
                if (status(1) != -1) {
                    return fail(400, "今天已经签到过了", null);
                }
                done(1);
                return ok("签到成功", null);
            case "task/red": {
                int type = Integer.parseInt(f.getOrDefault("type", "0"));
                JsonObject t = find("tasks", "type", String.valueOf(type));
                if (t == null || status(type) != 0) {
                    return fail(400, "任务还未完成", null);
                }
                claimed.add(type);
                double amount = t.get("amount").getAsDouble();
                user.addProperty("balance", balance() + amount);
                record(t.get("title").getAsString(), amount);
                return ok("领取成功", Map.of("title", t.get("title").getAsString(), "amount", money(amount)));
            }
            case "shop/list": {
                List<Object> items = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("shop")) {
                    JsonObject s = e.getAsJsonObject();
                    items.add(Map.of("id", s.get("id").getAsInt(), "title", s.get("title").getAsString(),
                            "price", money(s.get("price").getAsDouble()), "img", url(s.get("img").getAsString())));
                }
                return ok("ok", List.of(Map.of("list", items)));
            }
            case "shop/exchange": {
                JsonObject s = find("shop", "id", f.getOrDefault("id", ""));
                if (s == null) {
                    return fail(404, "商品不存在", null);
                }
                double price = s.get("price").getAsDouble();
                Map<String, Object> data = Map.of("price", money(price), "balance", money(balance()),
                        "lack", money(Math.max(0, price - balance())));
                if (balance() < price) {
                    return fail(50010, "红包余额不足", data);
                }
                user.addProperty("balance", balance() - price);
                record("兑换" + s.get("title").getAsString(), -price);
                return ok("兑换成功", data);
            }
            case "user/red_records":
                return ok("ok", redRecords);
            case "user/refunds":
                return ok("ok", seed.getAsJsonArray("refunds"));
            case "app/h5":
                return seed.getAsJsonObject("h5").has(f.getOrDefault("key", ""))
                        ? ok("ok", Map.of("content", baseUrl() + "h5/" + f.get("key"))) : fail(404, "页面不存在", null);
            case "vip/list": {
                List<Object> vips = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("vips")) {
                    JsonObject v = e.getAsJsonObject();
                    vips.add(Map.of("id", v.get("id").getAsInt(), "title", v.get("title").getAsString(),
                            "price", money(v.get("price").getAsDouble())));
                }
                List<Object> privileges = new ArrayList<>();
                seed.getAsJsonArray("privileges").forEach(p -> privileges.add(Map.of("name",
                        p.getAsJsonObject().get("name").getAsString(), "icon", url(p.getAsJsonObject().get("icon").getAsString()))));
                return ok("ok", Map.of("vip", vips, "privilege", privileges));
            }
            case "vip/pay": {
                JsonObject v = find("vips", "id", f.getOrDefault("vip_id", ""));
                if (v == null) {
                    return fail(404, "套餐不存在", null);
                }
                if (!payNext) {
                    return fail(40001, "支付未完成", null);
                }
                payNext = false;
                user.addProperty("level", 1);
                user.addProperty("level_name", "VIP会员");
                user.addProperty("vip_day", user.get("vip_day").getAsInt() + v.get("days").getAsInt());
                return ok("支付成功", null);
            }
            default:
                return null;
        }
    }
}
