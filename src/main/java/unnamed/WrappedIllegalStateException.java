/*
 * An IllegalStateException that carries a message and an Exception, which getCause returns.
 */
package unnamed;

public final class WrappedIllegalStateException extends IllegalStateException {
    /**
     * The exception is not passed to the superclass constructor. getCause returns this field
     * instead.
     */
    public final Exception cause;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedIllegalStateException(String detailMessage, Exception exception) {
        super(detailMessage);
        this.cause = exception;
    }
}
