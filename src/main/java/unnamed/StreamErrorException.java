package unnamed;

/**
 * 长连接收到 stream 级错误：streamError 是错误元素的名称（可为 null）
 */
public final class StreamErrorException extends Exception {
    public Throwable wrapped;

    public TaggedValue streamError;
}
