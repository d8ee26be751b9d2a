package unnamed;

/**
 * 注销账号请求
 */
public class CancellationRequest {
}
