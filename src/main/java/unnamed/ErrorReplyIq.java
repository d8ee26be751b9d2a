package unnamed;

/**
 * 对没有子元素的 get、set 请求回的错误应答
 */
public final class ErrorReplyIq extends IqPacket {
}
