/*
 * Sends one ResultItem packet over the push long connection.
 */
package unnamed;

/**
 * 推送长连接：发出一个报文
 */
public interface PacketConnection {
    void sendPacket(ResultItem packet);
}
