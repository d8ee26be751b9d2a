/*
 * Result item for a message packet, with public type and body strings set directly by whoever
 * fills it.
 */
package unnamed;

/**
 * message 报文：类型与正文
 */
public final class MessagePacket extends ResultItem {
    public String type;

    public String body;
}
