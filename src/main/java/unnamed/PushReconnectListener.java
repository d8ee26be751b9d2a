/*
 * Callback that is told when the push connection has been set up again.
 */
package unnamed;

/**
 * 长连接重新连上
 */
public interface PushReconnectListener {
    void onReconnect(PushConnection client);
}
