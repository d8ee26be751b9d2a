/*
 * Static helpers that format epoch milliseconds with a pattern and compute a file's MD5 as
 * lowercase hex.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与文件摘要
 */
public final class DateUtils {

    /**
     * 把毫秒时间按 pattern 格式化
     */
    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat per call avoids sharing that class, which is not thread-safe;
        // Locale.CHINA fixes month and weekday names, and the time zone is the default one.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 同 format
     */
    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * 文件内容的 MD5（小写十六进制），读取失败时为 null
     */
    public static String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large file is never held in memory at once.
            byte[] buffer = new byte[8192];
            int n;
            // Only the n bytes actually read are digested, since the last chunk is usually short.
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0..255 so %02x always gives two digits: -1
                // becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure yields null instead of an exception, whether the file is missing, a read
            // fails or MD5 is unavailable; try-with-resources still closes the stream.
            return null;
        }
    }
}
