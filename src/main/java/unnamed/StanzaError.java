/*
 * Mutable result of parsing an error element: condition name, message text and extra child
 * elements.
 */
package unnamed;

import java.util.List;

/**
 * 报文的错误：条件名、说明文字与附带的扩展元素
 */
public final class StanzaError {
    public String condition;

    public String message;

    public List<StanzaExtension> extensions;
}
