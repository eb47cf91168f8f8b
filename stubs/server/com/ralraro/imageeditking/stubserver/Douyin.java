package com.ralraro.imageeditking.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Douyin OAuth at https://open.douyin.com/: GET oauth/access_token/ turns a one-time auth
 * code into an access token and the open_id of the one Douyin account on this stand-in (as the Douyin
 * SDK stand-in plays one device), stable per client_key; GET oauth/userinfo/ gives that account's
 * nickname and avatar for a token it issued.
 * Answers in Douyin's envelope {"data":{...,"error_code","description"},"message"}.
 */
class Douyin {
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();

    synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = StubServers.params(ex);
        JsonObject data = new JsonObject();
        String path = ex.getRequestURI().getPath();
        if (path.equals("/oauth/access_token/")) {
            String code = q.get("code");
            // Only client_key and grant_type are checked; Douyin also requires a matching
            // client_secret and a code it issued, while here any unused string is a valid code.
            if (empty(q.get("client_key")) || !"authorization_code".equals(q.get("grant_type"))) {
                fail(ex, data, 10002, "client_key and grant_type=authorization_code required");
            } else if (empty(code) || !usedCodes.add(code)) {
                fail(ex, data, 10007, "auth code missing or already used");
            } else {
                String token = "act." + UUID.randomUUID().toString().replace("-", "");
                String openId = openId(q.get("client_key"));
                // Tokens here never expire despite the expires_in below, and the refresh_token is
                // not stored.
                tokens.put(token, openId);
                data.addProperty("access_token", token);
                data.addProperty("expires_in", 1296000);
                data.addProperty("open_id", openId);
                data.addProperty("refresh_token", "rft." + UUID.randomUUID().toString().replace("-", ""));
                data.addProperty("scope", "user_info");
                ok(ex, data);
            }
        } else if (path.equals("/oauth/userinfo/")) {
            String openId = tokens.get(q.get("access_token"));
            if (openId == null || !openId.equals(q.get("open_id"))) {
                fail(ex, data, 2190008, "access_token invalid for this open_id");
            } else {
                data.addProperty("open_id", openId);
                data.addProperty("union_id", "union." + openId);
                // Nickname and avatar are made up from the open_id, not taken from an account's
                // profile.
                data.addProperty("nickname", "抖音用户" + openId.substring(openId.length() - 6));
                data.addProperty("avatar", "https://www.api-host.example:8080/files/avatar.png");
                ok(ex, data);
            }
        } else {
            StubServers.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String openId(String clientKey) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("douyin-user:" + clientKey).getBytes(StandardCharsets.UTF_8));
            return "_000" + String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void ok(HttpExchange ex, JsonObject data) throws IOException {
        data.addProperty("error_code", 0);
        data.addProperty("description", "");
        envelope(ex, data, "success");
    }

    private static void fail(HttpExchange ex, JsonObject data, int code, String description) throws IOException {
        data.addProperty("error_code", code);
        data.addProperty("description", description);
        envelope(ex, data, "error");
    }

    private static void envelope(HttpExchange ex, JsonObject data, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("message", message);
        StubServers.sendJson(ex, 200, answer);
    }
}
