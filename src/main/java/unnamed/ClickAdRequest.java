package unnamed;

/**
 * 点击插屏广告请求
 */
public class ClickAdRequest {
}
