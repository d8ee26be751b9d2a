package unnamed;

/**
 * 插屏广告列表
 */
public class InterstitialAdList {
}
