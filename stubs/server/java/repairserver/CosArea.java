package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 替身对象存储：发临时上传凭证，收下 COS 替身客户端上传的文件（/cos/桶/对象名），再原样提供下载
 */
final class CosArea implements StandInServer.Area {

    /** 凭证有效期（毫秒） */
    static final long TTL = 30 * 60 * 1000L;

    @Override
    public void register(StandInServer s) {
        s.raw("/cos/", ex -> object(s, ex));
        s.raw("/poster/", ex -> poster(s, ex));
    }

    /**
     * 一份临时上传凭证：只允许把 count 个新对象（prefix 下，扩展名 ext）传到替身桶里
     */
    static JsonObject credential(Call c, String prefix, int count, String ext) {
        if (count < 1 || count > 9) {
            throw ApiError.fail("一次最多上传9张图片");
        }
        Store.Credential cred = new Store.Credential();
        cred.userId = c.user().id;
        cred.secretId = "AKID" + Store.randomToken(12);
        cred.secretKey = Store.randomToken(16);
        cred.token = Store.randomToken(24);
        cred.bucketName = c.store.bucketName;
        cred.expires = System.currentTimeMillis() + TTL;
        for (int i = 0; i < count; i++) {
            cred.objectNames.add(prefix + "/" + Store.randomToken(8) + "." + ext.toLowerCase());
        }
        c.store.credentials.put(cred.secretId, cred);
        JsonObject o = new JsonObject();
        o.addProperty("secretId", cred.secretId);
        o.addProperty("secretKey", cred.secretKey);
        o.addProperty("token", cred.token);
        o.addProperty("startTime", (cred.expires - TTL) / 1000);
        o.addProperty("expiredTime", cred.expires / 1000);
        o.addProperty("region", c.store.region);
        o.addProperty("bucketName", cred.bucketName);
        JsonArray names = new JsonArray();
        cred.objectNames.forEach(names::add);
        o.add("objectNames", names);
        return o;
    }

    /** 本人已上传对象的下载地址；对象不在桶里或不是本人传的则失败 */
    static String uploadedUrl(Call c, String bucket, String objectName) {
        Store.StoredObject o = c.store.objects.get(objectName);
        if (!bucket.equals(c.store.bucketName) || o == null || o.ownerId != c.user().id) {
            throw ApiError.fail("图片没有上传成功，请重新上传");
        }
        return c.server.baseUrl() + "cos/" + bucket + "/" + objectName;
    }

    /** 签名：HMAC-SHA256(secretKey, 方法 + " " + 路径)，Base64 */
    static String sign(String secretKey, String method, String path) {
        // The upload signature here is one HMAC-SHA256 over the method, a space and the raw path,
        // Base64-encoded. Tencent Cloud COS itself signs requests with a different scheme built on
        // key times and header lists, so a signature made for one is not accepted by the other.
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(
                    mac.doFinal((method + " " + path).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PUT 上传（须带凭证和签名），GET 下载 */
    private static void object(StandInServer server, HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String rest = ex.getRequestURI().getPath().substring("/cos/".length());
        int slash = rest.indexOf('/');
        Store store = server.store();
        if (slash <= 0) {
            text(ex, 404, "NoSuchKey");
            return;
        }
        String bucket = rest.substring(0, slash);
        String name = rest.substring(slash + 1);
        if ("PUT".equals(ex.getRequestMethod())) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                Store.Credential cred = store.credentials.get(ex.getRequestHeaders().getFirst("x-cos-secret-id"));
                String signature = ex.getRequestHeaders().getFirst("Authorization");
                if (cred == null || !cred.token.equals(ex.getRequestHeaders().getFirst("x-cos-security-token"))
                        || signature == null || !signature.equals(sign(cred.secretKey, "PUT", path))) {
                    text(ex, 403, "AccessDenied");
                    return;
                }
                if (cred.expires < System.currentTimeMillis()) {
                    text(ex, 403, "ExpiredToken");
                    return;
                }
                if (!cred.bucketName.equals(bucket) || !cred.objectNames.contains(name)) {
                    text(ex, 403, "AccessDenied: object not granted");
                    return;
                }
                Store.StoredObject o = new Store.StoredObject();
                o.ownerId = cred.userId;
                o.bytes = bytes;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                o.contentType = type == null ? contentType(name) : type;
                // Objects are keyed by name alone. In COS, the same name in two buckets gives two
                // separate objects; here, the GET branch only serves names under the configured
                // bucket.
                store.objects.put(name, o);
            }
            text(ex, 200, "");
        } else {
            Store.StoredObject o;
            synchronized (store) {
                o = bucket.equals(store.bucketName) ? store.objects.get(name) : null;
            }
            if (o == null) {
                text(ex, 404, "NoSuchKey");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", o.contentType);
            ex.sendResponseHeaders(200, o.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(o.bytes);
            }
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }

    /** 分享海报：画出邀请码的 PNG，/poster/邀请码.png */
    static void poster(StandInServer server, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/poster/".length()).replace(".png", "");
        boolean known;
        synchronized (server.store()) {
            known = server.store().users.values().stream().anyMatch(u -> name.equals(u.invitationCode) && !u.cancelled);
        }
        if (!known) {
            text(ex, 404, "NoSuchPoster");
            return;
        }
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.fillRoundRect(40, 420, 280, 120, 24, 24);
        g.setColor(new Color(0x0D47A1));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        int w = g.getFontMetrics().stringWidth(name);
        g.drawString(name, (360 - w) / 2, 500);
        g.dispose();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ImageIO.write(img, "png", buf);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, buf.size());
        try (OutputStream out = ex.getResponseBody()) {
            buf.writeTo(out);
        }
    }

    /**
     * Failures go out as short plain-text codes such as NoSuchKey or AccessDenied with status 403
     * or 404. COS answers errors with an XML document that carries the code.
     */
    private static void text(HttpExchange ex, int status, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        } else {
            ex.close();
        }
    }
}
