package unnamed;

/**
 * 插屏广告图片下载的回调
 */
public interface LoadCallback {
}
