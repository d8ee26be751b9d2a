package repairserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * 识别服务的替身：OCR SDK 经 TXCHttp（系统属性 ocr.server）发来的 POST /，X-TC-Action 为 VinOCR，
 * 请求体 {"ImageBase64": ...}。凭证须是 fetchTempCredential 发出且未过期的；识别交给本机的
 * tesseract（Debian 的 tesseract-ocr），在结果里找一个校验位正确的 17 位车架号。
 */
final class OcrArea implements StandInServer.Area {

    private static final Pattern VIN = Pattern.compile("[A-HJ-NPR-Z0-9]{17}");

    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([^/,\\s]+)/");

    @Override
    public void register(StandInServer s) {
        s.root(ex -> {
            String requestId = UUID.randomUUID().toString();
            JsonObject response = new JsonObject();
            try {
                response.addProperty("Vin", recognize(s, ex));
            } catch (OcrError e) {
                JsonObject error = new JsonObject();
                error.addProperty("Code", e.code);
                error.addProperty("Message", e.getMessage());
                response.add("Error", error);
            }
            response.addProperty("RequestId", requestId);
            JsonObject body = new JsonObject();
            body.add("Response", response);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** 识别失败：识别服务的错误码和信息 */
    static final class OcrError extends Exception {
        final String code;

        OcrError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static String recognize(StandInServer s, HttpExchange ex) throws IOException, OcrError {
        if (!"POST".equals(ex.getRequestMethod()) || !"VinOCR".equals(ex.getRequestHeaders().getFirst("X-TC-Action"))) {
            throw new OcrError("InvalidAction", "接口不存在");
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Matcher m = CREDENTIAL.matcher(auth == null ? "" : auth);
        synchronized (s.store()) {
            Store.Credential cred = m.find() ? s.store().credentials.get(m.group(1)) : null;
            // Only the shape of the Authorization header is checked: any text after Signature=
            // passes, and the TC3-HMAC-SHA256 signature is never recomputed. Tencent Cloud, by
            // contrast, rejects a request whose signature does not match the request.
            if (cred == null || !auth.startsWith("TC3-HMAC-SHA256 ") || !auth.contains("Signature=")) {
                throw new OcrError("AuthFailure.SecretIdNotFound", "密钥不存在");
            }
            if (!cred.token.equals(ex.getRequestHeaders().getFirst("X-TC-Token"))) {
                throw new OcrError("AuthFailure.TokenFailure", "临时凭证无效");
            }
            if (cred.expires < System.currentTimeMillis()) {
                throw new OcrError("AuthFailure.SignatureExpire", "临时凭证已过期");
            }
        }
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        byte[] image;
        try {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            image = Base64.getMimeDecoder().decode(body.get("ImageBase64").getAsString().replaceFirst("^data:[^,]*,", ""));
        } catch (RuntimeException e) {
            throw new OcrError("InvalidParameterValue", "ImageBase64 不是有效的图片数据");
        }
        String text = tesseract(image);
        String found = null;
        for (String line : text.split("\n")) {
            Matcher v = VIN.matcher(line.replaceAll("\\s+", "").toUpperCase().replace('O', '0').replace('I', '1').replace('Q', '0'));
            while (found == null && v.find()) {
                if (v.group().charAt(8) == VinArea.checkDigit(v.group())) {
                    found = v.group();
                }
            }
        }
        if (found == null) {
            throw new OcrError("FailedOperation.OcrFailed", "未识别到车架号");
        }
        return found;
    }

    /** 用 tesseract 识别图片里的文字 */
    private static String tesseract(byte[] image) throws IOException, OcrError {
        Path file = Files.createTempFile("vin-ocr", ".img");
        try {
            Files.write(file, image);
            Process p = new ProcessBuilder("tesseract", file.toString(), "stdout", "--psm", "6",
                    "-c", "tessedit_char_whitelist=ABCDEFGHJKLMNPRSTUVWXYZ0123456789").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = p.getInputStream().readAllBytes();
            if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroy();
                throw new OcrError("FailedOperation.ImageDecodeFailed", "图片解码失败");
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new OcrError("FailedOperation.UnKnowError", "识别服务不可用：" + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OcrError("FailedOperation.UnKnowError", "识别被中断");
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
