/*
 * Returns the decompressed form of a request's body bytes, falling back to the input bytes
 * whenever decompression throws, and logs the sizes under the "BCompressed" tag when that tag is
 * loggable.
 */
package unnamed;

import android.util.Log;

public final class BodyDecompressor {
    /**
     * Evaluated once at class load; 3 is Android's DEBUG level, so debug logging must already be
     * enabled for the tag by then.
     */
    public static final boolean LOGGABLE = Log.isLoggable("BCompressed", 3);

    public static byte[] decompress(CompressRequest request, byte[] bytes) {
        try {
            // the decompressor reference is null here, so the catch block returns the input unchanged
            byte[] decompressed = ((Compression.Decompressor) null).decompress(bytes);
            if (LOGGABLE) {
                StringBuilder sb = new StringBuilder();
                sb.append("decompress ");
                sb.append(bytes.length);
                sb.append(" to ");
                sb.append(decompressed.length);
                sb.append(" for ");
                sb.append(request);
                LogUtil.logTagged("BCompressed", sb.toString());
                if (request.direction == 1) {
                    LogUtil.logTagged("BCompressed", "decompress not support upStream");
                }
            }
            return decompressed;
        } catch (Exception e) {
            LogUtil.logTagged("BCompressed", "decompress error " + e);
            return bytes;
        }
    }
}
