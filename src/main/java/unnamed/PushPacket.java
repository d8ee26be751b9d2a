/*
 * Carries only the received packet's header.
 */
package unnamed;

/**
 * 推送长连接收到的一个数据包
 */
public final class PushPacket {
    public PacketHeader header;
}
