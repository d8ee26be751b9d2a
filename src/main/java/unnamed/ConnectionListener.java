/*
 * Callbacks for a push connection's life cycle; each gets the connection info, and a disconnect
 * also carries a reason code and an exception.
 */
package unnamed;

/**
 * 推送长连接状态的监听：连上、出错、断开（原因码）、重新连上
 */
public interface ConnectionListener {

    void onConnected(ConnectionInfo connectionInfo);

    void onError(ConnectionInfo connectionInfo, Exception exception);

    void onDisconnected(ConnectionInfo connectionInfo, int reason, Exception exception);

    void onReconnected(ConnectionInfo connectionInfo);
}
