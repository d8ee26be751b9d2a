/*
 * Produces an Item by asking its ContentSource to parse with the stored retry count and sub-result
 * flag.
 */
package unnamed;

import java.io.IOException;

public final class ResultLoader implements ItemProvider, StreamSource {
    public final boolean isSubResult;
    public final int retryCount;
    public final ContentSource input;

    public ResultLoader(boolean isSubResult, int retryCount, ContentSource input) {
        this.isSubResult = isSubResult;
        this.retryCount = retryCount;
        this.input = input;
    }

    @Override
    public final Item create() {
        try {
            return this.openStream();
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one for callers of create; only the
            // message is carried over.
            throw new WrappedStateException2(e.getMessage());
        }
    }

    @Override
    public final Item openStream() throws IOException {
        boolean isSubResult = this.isSubResult;
        int retryCount = this.retryCount;
        return this.input.parse(retryCount, isSubResult);
    }
}
