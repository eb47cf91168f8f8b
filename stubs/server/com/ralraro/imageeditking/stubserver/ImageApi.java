package com.ralraro.imageeditking.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image API at https://techsz.aoscdn.com/api/tasks/visual/{scale,inpaint,colorization}
 * (multipart image_file, sync=1, return_type=2): answers {"status":200,"data":{"state":1,"image":<base64 PNG>}}
 * with the picture computed here; a missing or unreadable image, or no X-API-KEY, gets an error answer.
 * The picture work is shared with the Aliyun stand-in.
 */
class ImageApi {

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String op = path.substring(path.lastIndexOf('/') + 1);
        Map<String, byte[]> parts = StubServers.multipart(ex);
        if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/api/tasks/visual/")) {
            error(ex, 404, "not found: " + path);
            return;
        }
        String key = ex.getRequestHeaders().getFirst("X-API-KEY");
        // Any non-empty key is accepted here; the real service rejects keys it did not issue.
        if (key == null || key.isEmpty()) {
            error(ex, 401, "X-API-KEY missing");
            return;
        }
        byte[] file = parts == null ? null : parts.getOrDefault("image_file", parts.get("file"));
        BufferedImage in = read(file);
        if (in == null) {
            error(ex, 400, "image_file missing or not a picture");
            return;
        }
        BufferedImage out;
        // Each task is a fixed local transform (bicubic doubling, a tone ramp from grey level,
        // blending of edge pixels), so the picture only stands in for what the service would
        // return.
        switch (op) {
            case "scale":
                out = enlarge(in);
                break;
            case "colorization":
                out = tint(in);
                break;
            case "inpaint":
                byte[] rects = parts.get("rectangles");
                if (rects == null) {
                    error(ex, 400, "rectangles missing");
                    return;
                }
                out = inpaint(in, JsonParser.parseString(new String(rects, StandardCharsets.UTF_8)).getAsJsonArray());
                break;
            default:
                error(ex, 404, "unknown task " + op);
                return;
        }
        JsonObject data = new JsonObject();
        // State 1 and status 200 are sent for every task that gets this far; no queued or failed
        // task state is ever produced.
        data.addProperty("state", 1);
        data.addProperty("image", Base64.getEncoder().encodeToString(png(out)));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", data);
        StubServers.sendJson(ex, 200, answer);
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        StubServers.sendJson(ex, status, answer);
    }

    /** The picture in bytes as 8-bit RGB, or null when there is none or it cannot be read. */
    static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return null;
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(img, 0, 0, null);
        return rgb;
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Twice the size, bicubic. */
    static BufferedImage enlarge(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth() * 2, in.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** Grey level mapped onto a warm sepia-to-skin ramp. */
    static BufferedImage tint(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int p = in.getRGB(x, y);
                double l = (0.299 * (p >> 16 & 255) + 0.587 * (p >> 8 & 255) + 0.114 * (p & 255)) / 255;
                int r = (int) Math.min(255, 40 + 230 * l);
                int g = (int) Math.min(255, 25 + 200 * l);
                int b = (int) Math.min(255, 20 + 160 * l * l);
                out.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    /** Each {x,y,width,height} rectangle filled by blending the pixels just outside its four sides. */
    static BufferedImage inpaint(BufferedImage img, JsonArray rects) {
        int w = img.getWidth(), h = img.getHeight();
        for (JsonElement e : rects) {
            JsonObject r = e.getAsJsonObject();
            int x0 = Math.max(0, r.get("x").getAsInt()), y0 = Math.max(0, r.get("y").getAsInt());
            int x1 = Math.min(w - 1, r.get("x").getAsInt() + r.get("width").getAsInt() - 1);
            int y1 = Math.min(h - 1, r.get("y").getAsInt() + r.get("height").getAsInt() - 1);
            int left = Math.max(0, x0 - 1), right = Math.min(w - 1, x1 + 1);
            int top = Math.max(0, y0 - 1), bottom = Math.min(h - 1, y1 + 1);
            BufferedImage src = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            src.createGraphics().drawImage(img, 0, 0, null);
            for (int y = y0; y <= y1; y++) {
                for (int x = x0; x <= x1; x++) {
                    double dl = x - left, dr = right - x, dt = y - top, db = bottom - y;
                    double[] wt = {1 / Math.max(dl, 1), 1 / Math.max(dr, 1), 1 / Math.max(dt, 1), 1 / Math.max(db, 1)};
                    int[] px = {src.getRGB(left, y), src.getRGB(right, y), src.getRGB(x, top), src.getRGB(x, bottom)};
                    double sum = wt[0] + wt[1] + wt[2] + wt[3], cr = 0, cg = 0, cb = 0;
                    for (int i = 0; i < 4; i++) {
                        cr += (px[i] >> 16 & 255) * wt[i];
                        cg += (px[i] >> 8 & 255) * wt[i];
                        cb += (px[i] & 255) * wt[i];
                    }
                    img.setRGB(x, y, (int) (cr / sum) << 16 | (int) (cg / sum) << 8 | (int) (cb / sum));
                }
            }
        }
        return img;
    }
}
