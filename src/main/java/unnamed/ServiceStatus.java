/*
 * Process-wide holder of a single int state, created lazily.
 */
package unnamed;

import android.content.Context;

/**
 * 推送服务的连接状态（0 未连接，1 连接中，2 已连接），由连接过程更新
 */
public final class ServiceStatus {
    private static volatile ServiceStatus instance;

    private int state;

    public static ServiceStatus getInstance(Context context) {
        // Double-checked locking. The volatile field makes the second check see a fully built
        // instance, and the lock ensures only one instance is created.
        if (instance == null) {
            synchronized (ServiceStatus.class) {
                if (instance == null) {
                    instance = new ServiceStatus();
                }
            }
        }
        return instance;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }
}
