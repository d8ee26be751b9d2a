/*
 * Mutable record of a push statistics event. It holds the channel, event id, package names,
 * timestamp, name, category, real-time flag, count and extra string parameters.
 */
package unnamed;

import java.util.HashMap;

/**
 * 推送统计事件：上传前补齐渠道、事件 id、时间和包名
 */
public class StatEvent {
    public boolean sdkChannel;
    public String channel;
    public String eventId;
    public String pkgName;
    public String sourcePkgName;
    public long timestamp;
    public String eventName;
    public String category;
    public boolean realTime;
    public long count;
    public HashMap<String, String> params;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
