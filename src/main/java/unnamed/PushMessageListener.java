/*
 * Callback that is handed each packet the long connection receives.
 */
package unnamed;

/**
 * 长连接收到数据包
 */
public interface PushMessageListener {
    void onPushMessage(PushPacket message);
}
