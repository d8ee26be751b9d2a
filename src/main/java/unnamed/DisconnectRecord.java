/*
 * Mutable record of push connection drops, filled field by field by the disconnection tasks; any
 * field they do not set stays 0 or null.
 */
package unnamed;

/**
 * 一次推送长连接断开的统计：次数、主机、网络、原因、心跳、在线时长和各版本号
 */
public final class DisconnectRecord {
    /**
     * Both tasks in this document set this to 1 for a single drop.
     */
    public int count;
    public String host;
    public int networkState;
    public int reason;
    public long pingInterval;
    public int hbStrategy;
    public int networkType;
    public String wifiDigest;
    public int connectedNetworkType;
    public long onlineDuration;
    public long duration;
    public long disconnectTime;
    public long connectTime;
    public int appVc;
    public int xmsfVc;
    public int androidVc;
    public int pushBundleVc;
}
