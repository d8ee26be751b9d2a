/*
 * Checked exception for push protocol read and write errors, built from either a message or a
 * cause.
 */
package unnamed;

/**
 * 推送协议读写时的异常，可带消息或原因
 */
public class ThriftException extends Exception {
    public ThriftException(String message) {
        super(message);
    }

    public ThriftException(Throwable cause) {
        super(cause);
    }
}
