/*
 * Reads bytes across a sequence of stream pieces. When no piece is open it asks the source for the
 * next one, returns -1 when the source has none, and throws if a piece is not a StreamSource2.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * 把 ContentSource 里依次读出的 OCTET STRING 片段连成一个输入流
 */
public final class ContentSourceInputStream extends InputStream {

    public final ContentSource source;

    // 正在读的片段，读完一段后为 null
    public InputStream current;

    public ContentSourceInputStream(ContentSource source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        while (true) {
            if (current == null) {
                ItemProvider next = source.readObject();
                if (next == null) {
                    return -1;
                }
                if (!(next instanceof StreamSource2)) {
                    throw new IOException("unknown object encountered: " + next.getClass());
                }
                current = ((StreamSource2) next).openStream2();
            }
            int b = current.read();
            if (b >= 0) {
                return b;
            }
            // A finished piece is dropped and the loop opens the next one, so empty pieces are
            // skipped and do not end the stream.
            current = null;
        }
    }
}
