/*
 * IllegalStateException whose getCause returns the public cause field, which is null until
 * assigned.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {

    public Exception cause;

    public WrappedStateException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
