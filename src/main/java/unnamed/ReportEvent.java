/*
 * Push report event whose message id and real-time flag are fixed at construction. The type, app
 * id, package name and extras are set afterwards and stay null until then.
 */
package unnamed;

import java.util.HashMap;

/**
 * 一条推送上报事件：消息 id、事件类型、所属应用与附加字段
 */
public final class ReportEvent {
    public final String messageId;

    public final boolean realTime;

    public String eventType;

    public String appId;

    public String packageName;

    public HashMap<String, String> extras;

    public ReportEvent(String messageId, boolean realTime) {
        this.messageId = messageId;
        this.realTime = realTime;
    }
}
