/*
 * Metadata of a pushed message, holding only its id in a public mutable field.
 */
package unnamed;

/**
 * 推送消息的元信息
 */
public final class MessageMeta {
    public String messageId;
}
