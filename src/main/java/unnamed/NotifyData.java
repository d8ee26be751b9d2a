/*
 * Mutable holder for a push message's notification fields, with public fields and no logic; extra
 * maps string keys to string values.
 */
package unnamed;

import java.util.Map;

/**
 * 推送消息的通知栏信息：标题、描述、通知类型与ID、是否透传、附加字段
 */
public final class NotifyData {

    public String messageId;

    public String topic;

    public String title;

    public String description;

    public int notifyType;

    public int notifyId;

    public int passThrough;

    public Map<String, String> extra;
}
