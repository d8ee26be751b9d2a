package unnamed;

/**
 * 推送长连接
 */
public interface PushConnection {
}
