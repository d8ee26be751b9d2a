/*
 * Checked IOException subtype that carries only a message, for input that breaks the protocol.
 */
package unnamed;

import java.io.IOException;

/**
 * 读到的消息不符合协议
 */
public class InvalidProtocolException extends IOException {

    public InvalidProtocolException(String message) {
        super(message);
    }
}
