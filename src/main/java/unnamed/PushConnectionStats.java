/*
 * Static holders for the current network name and the network type seen at the last connection.
 */
package unnamed;

/**
 * 推送服务进程里的长连接统计状态：当前网络名和上次连上时的网络类型
 */
public final class PushConnectionStats {
    public static String networkName;
    public static int lastNetworkType;

    private PushConnectionStats() {
    }
}
