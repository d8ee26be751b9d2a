/*
 * Holds one process-wide AtomicBoolean, which starts as false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用的全局状态
 */
public final class AppState {

    public static final AtomicBoolean flag = new AtomicBoolean();
}
