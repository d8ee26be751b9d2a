/*
 * Wraps any input stream in a buffer so mark and reset work even when the source does not support
 * them.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * 带缓冲的输入流，任何来源都支持 mark 和 reset
 */
public class MarkableInputStream extends BufferedInputStream {

    public MarkableInputStream(InputStream in) {
        super(in);
    }
}
