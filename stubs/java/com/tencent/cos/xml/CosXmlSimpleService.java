/*
 * Stand-in for the Tencent COS SDK's service client (not served by any registry). Tencent's cloud
 * can't be had: objects go to the app's backend stand-in, which stores them under
 * <server>/cos/<bucket>/<object name> and serves them back from there. The server's address is
 * the app's one backend setting, the system property repair.server.url (default
 * http://127.0.0.1:8080/). Each upload is signed with the temporary credential that the provider
 * hands out: HMAC-SHA256 of "PUT <path>" under the secret key, with the secret id and session token.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CosXmlSimpleService {

    /** The system property holding the backend's address. */
    public static final String SERVER_URL_PROPERTY = "repair.server.url";

    private final CosXmlServiceConfig config;

    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /**
     * Uploads the file at srcPath as object cosPath of the bucket. Returns normally when the store
     * accepted it; a local fault (no file, no credential, no connection) throws
     * CosXmlClientException, a refusal by the store CosXmlServiceException.
     */
    public void putObject(String bucket, String cosPath, String srcPath)
            throws com.tencent.cos.xml.exception.CosXmlClientException,
            com.tencent.cos.xml.exception.CosXmlServiceException {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(srcPath));
        } catch (IOException | RuntimeException e) {
            throw new com.tencent.cos.xml.exception.CosXmlClientException("Can't read " + srcPath, e);
        }
        SessionQCloudCredentials credentials = credentials();
        String path = "/cos/" + encode(bucket) + "/" + encodePath(cosPath);
        try {
            String base = System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:8080/");
            HttpURLConnection conn = (HttpURLConnection) new URL(base.replaceFirst("/+$", "") + path).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestProperty("Content-Type", contentType(cosPath));
            conn.setRequestProperty("x-cos-secret-id", credentials.getSecretId());
            conn.setRequestProperty("x-cos-security-token", credentials.getToken());
            conn.setRequestProperty("Authorization", sign(credentials.getSecretKey(), "PUT " + path));
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                throw new com.tencent.cos.xml.exception.CosXmlServiceException(
                        "Upload refused: HTTP " + status + " " + read(conn.getErrorStream()));
            }
            if (config.isDebuggable()) {
                System.out.println("COS stand-in: uploaded " + bucket + "/" + cosPath + " (" + bytes.length + " bytes)");
            }
        } catch (IOException e) {
            throw new com.tencent.cos.xml.exception.CosXmlClientException("Upload failed: " + e.getMessage(), e);
        }
    }

    private SessionQCloudCredentials credentials() throws com.tencent.cos.xml.exception.CosXmlClientException {
        QCloudCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new com.tencent.cos.xml.exception.CosXmlClientException("No credential: " + e.getMessage(), e);
        }
        if (!(credentials instanceof SessionQCloudCredentials)) {
            throw new com.tencent.cos.xml.exception.CosXmlClientException("No temporary credential", null);
        }
        SessionQCloudCredentials session = (SessionQCloudCredentials) credentials;
        if (!session.isValid()) {
            throw new com.tencent.cos.xml.exception.CosXmlClientException("The temporary credential has expired", null);
        }
        return session;
    }

    private static String sign(String secretKey, String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String encodePath(String path) {
        StringBuilder sb = new StringBuilder();
        for (String part : path.replaceFirst("^/+", "").split("/")) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(encode(part));
        }
        return sb.toString();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            s.transferTo(buf);
            return buf.toString(StandardCharsets.UTF_8);
        }
    }
}
