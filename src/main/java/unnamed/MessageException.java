/*
 * Unchecked exception with just a message and no cause, so methods throwing it need not declare
 * it.
 */
package unnamed;

/**
 * 只带一条消息的异常，LookupException 等由它派生
 */
public class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
