/*
 * Uploads and results live only in this process's memory and are gone when it ends, and no request
 * signature is checked on the RPC calls, where Aliyun refuses calls that are not signed.
 */
package com.ralraro.imageeditking.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the part of Aliyun the served SDKs' Advance calls use (facebody20191230 enhanceFaceAdvance,
 * imageenhan20190930 colorizeImageAdvance): the RPC action AuthorizeFileUpload on
 * https://openplatform.aliyuncs.com/, the OSS PostObject upload to the one bucket host it names
 * (plain HTTP, as the SDK sends it), and the RPC actions EnhanceFace / ColorizeImage on
 * https://facebody.cn-shanghai.aliyuncs.com/ and https://imageenhan.cn-shanghai.aliyuncs.com/.
 * The answer's ImageURL points at a picture computed from the upload, served from the bucket host.
 */
class Aliyun {
    static final String BUCKET = "imageedit-upload";
    static final String OSS_ENDPOINT = "oss-cn-shanghai.aliyuncs.com";
    static final String BUCKET_URL = "http://" + BUCKET + "." + OSS_ENDPOINT + "/";

    private final byte[] secret = new byte[20];
    private final Map<String, String> grants = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    Aliyun() {
        new SecureRandom().nextBytes(secret);
    }

    /** The action named by the Action parameter or the x-acs-action header, with the query's and form's parameters. */
    synchronized void rpc(HttpExchange ex) throws IOException {
        Map<String, String> p = StubServers.params(ex);
        String action = String.valueOf(p.getOrDefault("Action", ex.getRequestHeaders().getFirst("x-acs-action")));
        JsonObject body = new JsonObject();
        body.addProperty("RequestId", UUID.randomUUID().toString().toUpperCase());
        if (action.equals("AuthorizeFileUpload")) {
            String key = "upload/" + UUID.randomUUID() + ".jpg";
            String policy = Base64.getEncoder().encodeToString(("{\"expiration\":\""
                    + Instant.now().plusSeconds(1800) + "\",\"conditions\":[[\"eq\",\"$key\",\"" + key + "\"]]}")
                    .getBytes(StandardCharsets.UTF_8));
            String signature = sign(policy);
            grants.put(key, signature);
            body.addProperty("AccessKeyId", "STAND-IN-UPLOAD");
            body.addProperty("Bucket", BUCKET);
            body.addProperty("Endpoint", OSS_ENDPOINT);
            body.addProperty("ObjectKey", key);
            body.addProperty("EncodedPolicy", policy);
            body.addProperty("Signature", signature);
            body.addProperty("UseAccelerate", false);
            StubServers.sendJson(ex, 200, body);
            return;
        }
        if (!action.equals("EnhanceFace") && !action.equals("ColorizeImage")) {
            error(ex, body, 404, "InvalidAction.NotFound", "no action " + action);
            return;
        }
        String url = String.valueOf(p.get("ImageURL"));
        String key = url.startsWith(BUCKET_URL) ? url.substring(BUCKET_URL.length()) : "";
        BufferedImage in = ImageApi.read(objects.get(key));
        if (in == null) {
            error(ex, body, 400, "InvalidImage.Download", "ImageURL is not a picture on " + BUCKET_URL);
            return;
        }
        String result = "result/" + UUID.randomUUID() + ".png";
        objects.put(result, ImageApi.png(action.equals("EnhanceFace") ? ImageApi.enlarge(in) : ImageApi.tint(in)));
        JsonObject data = new JsonObject();
        data.addProperty("ImageURL", BUCKET_URL + result);
        body.add("Data", data);
        StubServers.sendJson(ex, 200, body);
    }

    /** The bucket host: PostObject with an AuthorizeFileUpload grant, and GET of stored objects. */
    synchronized void oss(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        if (ex.getRequestMethod().equals("GET")) {
            byte[] object = objects.get(key);
            if (object == null) StubServers.send(ex, 404, "application/xml", xml("Error", "<Code>NoSuchKey</Code>"));
            else StubServers.send(ex, 200, key.endsWith(".png") ? "image/png" : "application/octet-stream", object);
            return;
        }
        Map<String, byte[]> parts = StubServers.multipart(ex);
        if (parts == null) parts = new HashMap<>();
        String objectKey = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
        String signature = new String(parts.getOrDefault("Signature", new byte[0]), StandardCharsets.UTF_8);
        // Only the form's key, Signature and file fields are read; OSS also checks OSSAccessKeyId
        // and the policy with its expiration and conditions, none of which is checked here.
        if (parts.get("file") == null || signature.isEmpty() || !signature.equals(grants.remove(objectKey))) {
            StubServers.send(ex, 403, "application/xml", xml("Error", "<Code>AccessDenied</Code><Message>no upload grant</Message>"));
            return;
        }
        objects.put(objectKey, parts.get("file"));
        // Always answers 201 with a PostResponse document; OSS answers 204 with no body unless the
        // form's success_action_status asks for 200 or 201.
        StubServers.send(ex, 201, "application/xml", xml("PostResponse", "<Bucket>" + BUCKET + "</Bucket><Location>"
                + BUCKET_URL + objectKey + "</Location><Key>" + objectKey + "</Key>"));
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] xml(String root, String inner) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + ">" + inner + "</" + root + ">")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void error(HttpExchange ex, JsonObject body, int status, String code, String message) throws IOException {
        body.addProperty("Code", code);
        body.addProperty("Message", message);
        StubServers.sendJson(ex, status, body);
    }
}
