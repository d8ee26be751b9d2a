/*
 * Mutable holder for a received push message; toString lists the action, message id, package and
 * handled flag, but not the data bundle.
 */
package unnamed;

import android.os.Bundle;

/**
 * 收到的一条推送消息：动作、元信息、所属应用，附带的数据与是否已处理
 */
public final class PushMessage {
    public ActionType action;

    public MessageMeta metaInfo;

    public String packageName;

    public String appId;

    /**
     * 推送附带的数据，打开应用后按它路由
     */
    public Bundle data;

    /**
     * 已被处理（不再路由）
     */
    public boolean handled;

    @Override
    public String toString() {
        // A null metaInfo prints messageId=null rather than throwing.
        return "PushMessage{action=" + action + ", messageId=" + (metaInfo == null ? null : metaInfo.messageId)
                + ", packageName=" + packageName + ", handled=" + handled + "}";
    }
}
