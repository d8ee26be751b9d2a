/*
 * Input stream wrapper that forwards every call to delegate, which must be set first. Before
 * rethrowing, it stores the IOException from any failed read or skip, so a caller can inspect
 * someException afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorRecordingInputStream extends InputStream {
    /**
     * Static, so all instances share it; this class only declares it.
     */
    public static final ArrayDeque pool = new ArrayDeque(0);
    public MarkableInputStream delegate;
    /**
     * Overwritten by each failing read or skip and never cleared here. Failures in available,
     * close, mark and reset are not recorded.
     */
    public IOException someException;

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.delegate.read(buffer);
        } catch (IOException e) {
            this.someException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.delegate.read(buffer, offset, length);
        } catch (IOException e) {
            this.someException = e;
            throw e;
        }
    }

    @Override
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // Reports true whatever the delegate supports.
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.someException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            return this.delegate.skip(byteCount);
        } catch (IOException e) {
            this.someException = e;
            throw e;
        }
    }
}
