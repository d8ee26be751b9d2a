/*
 * Plain fields naming a push message's targets; its content string sits in the nested Payload
 * object.
 */
package unnamed;

/**
 * 推送消息的目标与内容：消息ID、别名、主题、用户账号、分类与消息体
 */
public final class PushData {

    public String messageId;

    public String alias;

    public String topic;

    public String userAccount;

    public String category;

    public Payload payload;

    /**
     * 消息体
     */
    public static final class Payload {
        public String content;
    }
}
