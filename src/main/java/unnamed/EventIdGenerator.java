/*
 * Makes 32-character hex ids by stripping the four hyphens from a random 36-character UUID string.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成统计事件的唯一 id
 */
public final class EventIdGenerator {
    private EventIdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
