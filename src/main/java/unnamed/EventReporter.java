/*
 * Holds statistics events grouped by key in an EventCache. On flush it writes each event to the
 * log and then empties the cache. Both methods lock on the reporter, so a count never sees a
 * half-cleared cache.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 统计事件的上报：事件先按 id 积存，满 10 条或等 flushDelay 秒后一起上报（本应用没有推送长连接，写入日志）
 */
public final class EventReporter {
    /** 积存事件后等待上报的秒数 */
    public static int flushDelay = 30;

    public final Context context;
    public EventCache eventCache = new EventCache();

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * 积存的事件数
     */
    public synchronized int getPendingCount() {
        int count = 0;
        for (ArrayList events : eventCache.eventsByKey.values()) {
            count += events.size();
        }
        return count;
    }

    /**
     * 上报并清空积存的事件
     */
    public synchronized void flush() {
        for (ArrayList events : eventCache.eventsByKey.values()) {
            for (Object event : events) {
                // Every list element must be a StatEvent; otherwise this cast throws
                // ClassCastException before the cache is cleared.
                StatEvent statEvent = (StatEvent) event;
                LogUtil.info("stat event " + statEvent.eventId + " " + statEvent.eventName + " " + statEvent.params);
            }
        }
        eventCache.eventsByKey.clear();
    }
}
