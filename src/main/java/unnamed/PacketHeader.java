/*
 * Mutable packet header pairing an int code with a command name such as PING.
 */
package unnamed;

/**
 * 数据包的头：通道号与命令名（如 PING）
 */
public final class PacketHeader {
    public int code;

    public String command;
}
