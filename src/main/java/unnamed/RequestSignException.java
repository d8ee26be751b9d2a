/*
 * Checked exception for signing failures that keeps the underlying cause.
 */
package unnamed;

/**
 * 请求签名失败
 */
public final class RequestSignException extends Exception {

    public RequestSignException(String message, Throwable cause) {
        super(message, cause);
    }
}
