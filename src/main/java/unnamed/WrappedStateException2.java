/*
 * An IllegalStateException that returns its own stored exception from getCause; with the
 * message-only constructor, getCause returns null.
 */
package unnamed;

public final class WrappedStateException2 extends IllegalStateException {
    public Exception cause;

    public WrappedStateException2(String message, Exception exception) {
        super(message);
        this.cause = exception;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedStateException2(String message) {
        super(message);
    }

}
