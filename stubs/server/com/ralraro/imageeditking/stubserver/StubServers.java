package com.ralraro.imageeditking.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * Stand-in servers for every outside service the app calls, all on 127.0.0.1 (stubs/hosts maps the
 * names): the app's backend on https://www.api-host.example:8080/, the OSS bucket host on port 80,
 * and one HTTPS port 443 for techsz.aoscdn.com (image API), open.douyin.com (Douyin OAuth) and the
 * Aliyun hosts, told apart by the Host header. Both HTTPS ports use the JVM's default key store
 * (-Djavax.net.ssl.keyStore, made by the build in target/stubs.p12).
 * Start all: java [run.jvm settings] -cp target/test-classes:... com.ralraro.imageeditking.stubserver.StubServers
 */
public class StubServers {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println("stand-in servers listening on 127.0.0.1:8080, :80 and :443");
    }

    /** Starts every stand-in with fresh state seeded from dataDir (backend.json and files/). */
    public static StubServers start(File dataDir) throws Exception {
        StubServers s = new StubServers();
        Aliyun aliyun = new Aliyun();
        ImageApi imageApi = new ImageApi();
        Douyin douyin = new Douyin();
        HttpsServer backend = HttpsServer.create(address(8080), 0);
        backend.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        s.serve(backend, new Backend(dataDir));
        s.serve(HttpServer.create(address(80), 0), aliyun::oss);
        HttpsServer https = HttpsServer.create(address(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        s.serve(https, ex -> {
            String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            if (host.equals("techsz.aoscdn.com")) imageApi.handle(ex);
            else if (host.equals("open.douyin.com")) douyin.handle(ex);
            else if (host.endsWith(".aliyuncs.com")) aliyun.rpc(ex);
            else send(ex, 404, "text/plain", ("no stand-in for " + host).getBytes(StandardCharsets.UTF_8));
        });
        return s;
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
        pool.shutdownNow();
    }

    private static InetSocketAddress address(int port) throws IOException {
        return new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port);
    }

    private void serve(HttpServer server, HttpHandler handler) {
        server.createContext("/", ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.setExecutor(pool);
        server.start();
        servers.add(server);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Query string and, for a urlencoded body, the form fields. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), map);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body(ex), StandardCharsets.UTF_8), map);
        }
        return map;
    }

    private static void decode(String s, Map<String, String> map) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart/form-data body by field name; null when the body is not multipart. */
    static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) return null;
        byte[] delimiter = ("\r\n--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = body(ex);
        byte[] data = new byte[all.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(all, 0, data, 2, all.length);
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delimiter, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                // Only each part's name is kept; its filename and its own Content-Type are
                // dropped, and a repeated name keeps its last part.
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                byte[] content = new byte[next - headEnd - 4];
                System.arraycopy(data, headEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
