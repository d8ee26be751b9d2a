/*
 * Reads an input stream to its end and decodes the collected bytes as UTF-8 text.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 流读取
 */
public final class IoUtils {

    /**
     * 把流读完，按 UTF-8 转成字符串
     */
    public static String readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Loops until read returns -1; the stream is not closed here, so the caller still owns it.
        while ((n = stream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Invalid UTF-8 sequences become replacement characters instead of raising an error.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
