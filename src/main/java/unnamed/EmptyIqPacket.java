package unnamed;

/**
 * 没有子元素的 iq 应答
 */
public final class EmptyIqPacket extends IqPacket {
}
