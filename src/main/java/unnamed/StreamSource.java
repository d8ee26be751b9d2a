/*
 * Supplies an Item on each openStream call, failing with IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamSource {
    Item openStream() throws IOException;
}
