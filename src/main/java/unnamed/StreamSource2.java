package unnamed;

import java.io.InputStream;

public interface StreamSource2 extends ItemProvider, StreamSource {
    /**
     * Returns an {@link InputStream} for reading from the source.
     */
    InputStream openStream2();
}
