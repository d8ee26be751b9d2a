/*
 * Immutable event pairing a message with an error code. Both are strings set once in the
 * constructor.
 */
package unnamed;

/**
 * 错误消息事件
 */
public class ErrorEvent {
    /**
     * 错误信息
     */
    public final String message;

    /**
     * 错误码
     */
    public final String errorCode;

    public ErrorEvent(String message, String errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
