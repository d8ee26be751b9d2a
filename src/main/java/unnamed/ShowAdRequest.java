package unnamed;

/**
 * 展示插屏广告请求
 */
public class ShowAdRequest {
}
