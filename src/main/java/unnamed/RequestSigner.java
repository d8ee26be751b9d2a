/*
 * Static-only signing utility; the private constructor prevents instances, and sign is the only
 * entry point.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数签名：除去排除的键，参数按键排序拼成 key=value&...，用密钥做 HmacSHA256，结果为大写十六进制
 */
public final class RequestSigner {

    private RequestSigner() {
    }

    public static String sign(Map parameters, byte[] key, String[] exclusions) throws RequestSignException {
        TreeMap<String, String> sorted = new TreeMap<>();
        // Entries with a null value, or with a key listed in exclusions, are dropped. Keys and
        // values become text through String.valueOf, and if two keys give the same text, the one
        // iterated later wins.
        for (Object entryObject : parameters.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String name = String.valueOf(entry.getKey());
            if (entry.getValue() != null && !Arrays.asList(exclusions).contains(name)) {
                sorted.put(name, String.valueOf(entry.getValue()));
            }
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Example: {b=2, a=1, sign=x} with exclusions {"sign"} gives "a=1&b=2".
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each of the 32 MAC bytes becomes two uppercase hex digits, so the result is 64
                // characters long.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RequestSignException("Sign request failed.", e);
        }
    }
}
