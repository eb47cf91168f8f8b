package com.ralraro.imageeditking.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's backend, https://www.api-host.example:8080/: every path ApiManager calls, form
 * POSTs answered with {"statusCode","message","data"} (lists always as JSON arrays), and GET /files/NAME
 * for the placeholder pictures the data names. State lives in memory, seeded from stubs/data/backend.json.
 * Nothing here makes a user VIP or gives quota: orders stay unpaid.
 */
class Backend implements HttpHandler {
    private final File files;
    private final JsonObject data;
    private final List<JsonObject> templates = new ArrayList<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> collections = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<byte[]> shared = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextId = 1;
    private int downloads;

    Backend(File dataDir) throws IOException {
        files = new File(dataDir, "files");
        try (FileReader in = new FileReader(new File(dataDir, "backend.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement t : data.getAsJsonArray("templates")) {
            JsonObject template = t.getAsJsonObject();
            template.addProperty("clicks", 0);
            template.addProperty("saves", 0);
            templates.add(template);
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (ex.getRequestMethod().equals("GET")) {
            file(ex, path);
            return;
        }
        if (path.equals("app/videoShareLog/receiveVideo")) {
            Map<String, byte[]> parts = StubServers.multipart(ex);
            if (parts == null || parts.get("file") == null) {
                reply(ex, 400, "file missing", null);
                return;
            }
            shared.add(parts.get("file"));
            JsonObject video = new JsonObject();
            video.addProperty("url", "https://www.api-host.example:8080/shared/" + (shared.size() - 1));
            reply(ex, 200, "success", video);
            return;
        }
        Map<String, String> f = StubServers.params(ex);
        JsonObject user = f.containsKey("token") ? byToken(f.get("token")) : users.get(num(f, "createUserId", num(f, "id", 0)));
        switch (path) {
            case "app/musicInfo/getAllMusicWithCategory":
            case "selectAllDecoration":
            case "selectAlldictProduct":
            case "selectAllTitle":
            case "getSystemJsp":
            case "selectAdBoot":
            case "getBugly":
                reply(ex, 200, "success", data.get(path));
                return;
            case "app/consumer/login":
                login(ex, f);
                return;
            case "getConsumerInfo":
                reply(ex, user == null ? 404 : 200, user == null ? "用户不存在" : "success", user);
                return;
            case "layout":
                if (user == null) break;
                users.remove(user.get("id").getAsInt());
                collections.remove(user.get("id").getAsInt());
                reply(ex, 200, "注销成功", user);
                return;
            case "appBanner/getBanner":
            case "getBanner":
                JsonArray banners = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("banners")) {
                    JsonObject banner = b.getAsJsonObject().deepCopy();
                    banner.add("posterTemplateDTO", template(banner.get("layoutId").getAsInt()));
                    banners.add(banner);
                }
                reply(ex, 200, "success", banners);
                return;
            case "appMyCollect/insertSelective":
            case "appMyCollect/deleteCollect":
            case "appMyCollect/appGetList":
                if (user == null) break;
                collect(ex, path, f, collections.computeIfAbsent(user.get("id").getAsInt(), k -> new ArrayList<>()));
                return;
            case "appMyCollect/templateClick":
                JsonObject clicked = template(num(f, "templateId", 0));
                if (clicked == null) {
                    reply(ex, 404, "模板不存在", null);
                    return;
                }
                clicked.addProperty("clicks", clicked.get("clicks").getAsInt() + 1);
                if ("1".equals(f.get("isSave"))) clicked.addProperty("saves", clicked.get("saves").getAsInt() + 1);
                JsonObject counts = new JsonObject();
                counts.add("clicks", clicked.get("clicks"));
                counts.add("saves", clicked.get("saves"));
                reply(ex, 200, "success", counts);
                return;
            case "selectAllTemplateAndCoordinateAIP":
                String title = f.get("title");
                List<JsonObject> found = select(f, t -> (num(f, "cid", -1) == -1 || t.get("cid").getAsInt() == num(f, "cid", -1))
                        && (title == null || t.get("title").getAsString().toLowerCase().contains(title.toLowerCase()))
                        && (!f.containsKey("num") || t.getAsJsonArray("coordinates").size() == num(f, "num", 0)));
                reply(ex, 200, "success", page(found, num(f, "pageNum", 1), num(f, "pageSize", found.size())));
                return;
            case "selectAllTemplateAndSear":
                int label = num(f, "labelId", -1);
                List<JsonObject> batch = select(f, t -> label == -1 || t.get("label").getAsInt() == label);
                Collections.shuffle(batch);
                reply(ex, 200, "success", page(batch, 1, num(f, "num", batch.size())));
                return;
            case "selectAllTemplatePop":
            case "selectAllTemplateHot":
                List<JsonObject> ranked = select(path.endsWith("Hot") ? Map.of("isHot", "1") : Map.of(), t -> true);
                ranked.sort(Comparator.comparingInt((JsonObject t) -> t.get("clicks").getAsInt()).reversed());
                reply(ex, 200, "success", page(ranked, 1, num(f, "num", ranked.size())));
                return;
            case "selectPositionAd":
                JsonArray ads = new JsonArray();
                for (JsonElement ad : data.getAsJsonArray("positionAds")) {
                    if (ad.getAsJsonObject().get("position").getAsInt() == num(f, "position", 0)) ads.add(ad);
                }
                reply(ex, 200, "success", ads);
                return;
            case "getBuglyDown":
                if (num(f, "id", 0) == data.getAsJsonObject("getBugly").get("id").getAsInt()) {
                    reply(ex, 200, "success", new JsonPrimitive(String.valueOf(++downloads)));
                } else {
                    reply(ex, 404, "版本不存在", null);
                }
                return;
            case "recharge":
                if (user == null) break;
                recharge(ex, f, user);
                return;
            case "deductionNumber":
                if (user == null) break;
                String[] quota = {null, "photosNum", "imagewNum", "photorNum"};
                int type = num(f, "type", 0);
                if (type < 1 || type > 3) {
                    reply(ex, 400, "type 1, 2 or 3", null);
                } else if (user.get(quota[type]).getAsInt() <= 0) {
                    reply(ex, 403, "次数不足", null);
                } else {
                    user.addProperty(quota[type], user.get(quota[type]).getAsInt() - 1);
                    reply(ex, 200, "success", new JsonArray());
                }
                return;
            default:
                StubServers.send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
        }
        reply(ex, 401, "请先登录", null);
    }

    private void login(HttpExchange ex, Map<String, String> f) throws IOException {
        String openId = f.get("openId");
        if (openId == null || openId.isEmpty()) {
            reply(ex, 400, "openId missing", null);
            return;
        }
        JsonObject user = users.values().stream().filter(u -> u.get("openId").getAsString().equals(openId))
                .findFirst().orElse(null);
        if (user == null) {
            user = data.getAsJsonObject("service").deepCopy();
            user.addProperty("id", nextUserId++);
            user.addProperty("openId", openId);
            user.addProperty("userType", f.get("userType"));
            user.addProperty("userChannelCode", f.get("userChannelCode"));
            user.addProperty("isVip", 0);
            user.addProperty("expTime", "");
            user.addProperty("photosNum", 0);
            user.addProperty("imagewNum", 0);
            user.addProperty("photorNum", 0);
            users.put(user.get("id").getAsInt(), user);
        }
        user.addProperty("userName", f.get("userName"));
        user.addProperty("headImg", f.get("headImg"));
        user.addProperty("androidVersion", f.get("androidVersion"));
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        reply(ex, 200, "登录成功", user);
    }

    private void collect(HttpExchange ex, String path, Map<String, String> f, List<JsonObject> mine) throws IOException {
        if (path.endsWith("appGetList")) {
            reply(ex, 200, "success", page(mine, num(f, "page", 1), num(f, "pageCount", mine.size())));
            return;
        }
        int collectId = num(f, path.endsWith("insertSelective") ? "collcetId" : "collectId", 0);
        JsonObject entry = mine.stream().filter(c -> c.get("collectId").getAsInt() == collectId).findFirst().orElse(null);
        if (path.endsWith("deleteCollect")) {
            if (entry != null) {
                mine.remove(entry);
                entry.addProperty("cancelCollect", true);
            }
            reply(ex, entry == null ? 404 : 200, entry == null ? "未收藏" : "已取消收藏", entry);
            return;
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("id", String.valueOf(nextId++));
            entry.addProperty("collectId", collectId);
            entry.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            entry.addProperty("cancelCollect", false);
            entry.add("posterTemplateDTO", template(collectId));
            mine.add(0, entry);
        }
        reply(ex, 200, "已收藏", entry);
    }

    private void recharge(HttpExchange ex, Map<String, String> f, JsonObject user) throws IOException {
        JsonObject product = null;
        for (JsonElement p : data.getAsJsonArray("selectAlldictProduct")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(f.get("productId"))) product = p.getAsJsonObject();
        }
        if (product == null) {
            reply(ex, 404, "商品不存在", null);
            return;
        }
        JsonObject pay = data.getAsJsonObject("pay");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "NO" + System.currentTimeMillis() + nextId++);
        order.add("userId", user.get("id"));
        order.add("productId", product.get("id"));
        order.add("amount", product.get("amount"));
        order.addProperty("payType", f.get("payType"));
        order.addProperty("channelCode", f.get("channelCode"));
        order.addProperty("state", "unpaid");
        orders.add(order);
        JsonObject wx = new JsonObject();
        wx.add("appId", pay.get("appId"));
        wx.add("partnerId", pay.get("partnerId"));
        // The prepayId is built from the order number, not issued by WeChat Pay, so the WeChat
        // client has no real order to pay against it.
        wx.addProperty("prepayId", "wx" + order.get("orderNo").getAsString());
        wx.addProperty("packageText", "Sign=WXPay");
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", md5("appid=" + pay.get("appId").getAsString() + "&noncestr=" + wx.get("noncestr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + pay.get("partnerId").getAsString() + "&prepayid="
                + wx.get("prepayId").getAsString() + "&timestamp=" + wx.get("timestamp").getAsString()
                + "&key=" + pay.get("key").getAsString()).toUpperCase());
        JsonObject payInfo = new JsonObject();
        payInfo.add("orderNo", order.get("orderNo"));
        payInfo.add("wxPay", wx);
        reply(ex, 200, "success", payInfo);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("shared/") && name.matches("\\d+") && Integer.parseInt(name) < shared.size()) {
            StubServers.send(ex, 200, "application/octet-stream", shared.get(Integer.parseInt(name)));
        } else if (path.startsWith("files/") && name.matches("[\\w.-]+") && new File(files, name).isFile()) {
            byte[] data = Files.readAllBytes(new File(files, name).toPath());
            String type = name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
            // A byte range (the downloader asks for one) is answered as a partial content.
            Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            if (range.matches() && Integer.parseInt(range.group(1)) < data.length) {
                int from = Integer.parseInt(range.group(1));
                int to = range.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(range.group(2)), data.length - 1);
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                StubServers.send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
            } else {
                StubServers.send(ex, 200, type, data);
            }
        } else {
            StubServers.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject byToken(String token) {
        return users.values().stream().filter(u -> u.get("token").getAsString().equals(token)).findFirst().orElse(null);
    }

    private JsonObject template(int layoutId) {
        return templates.stream().filter(t -> t.get("layoutId").getAsInt() == layoutId).findFirst().orElse(null);
    }

    /** Templates passing test, and the hot ones only when isHot is 1. */
    private List<JsonObject> select(Map<String, String> f, Predicate<JsonObject> test) {
        return templates.stream().filter(t -> (!"1".equals(f.get("isHot")) || t.get("isHot").getAsInt() == 1) && test.test(t))
                .collect(Collectors.toList());
    }

    private static int num(Map<String, String> f, String key, int def) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page pageNum (from 1) of size entries. */
    private static JsonArray page(List<JsonObject> list, int pageNum, int size) {
        int from = Math.min(Math.max(0, (pageNum - 1) * size), list.size());
        JsonArray array = new JsonArray();
        list.subList(from, Math.min(from + Math.max(0, size), list.size())).forEach(array::add);
        return array;
    }

    private static String md5(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int statusCode, String message, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", statusCode);
        answer.addProperty("message", message);
        answer.add("data", data);
        StubServers.sendJson(ex, 200, answer);
    }
}
