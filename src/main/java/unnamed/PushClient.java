/*
 * Non-instantiable holder for the push client's result callback interface.
 */
package unnamed;

/**
 * 推送客户端：结果回调接口
 */
public final class PushClient {

    private PushClient() {
    }

    /** 推送客户端的结果回调 */
    public interface Listener {
    }
}
