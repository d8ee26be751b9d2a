package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待上报的统计事件：事件 id -> 该 id 的事件列表
 */
public final class EventCache {
    public final HashMap<String, ArrayList> eventsByKey = new HashMap<>();
}
