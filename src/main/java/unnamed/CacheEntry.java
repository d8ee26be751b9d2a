/*
 * Mutable pair of a notice item and the callback to run once it has downloaded.
 */
package unnamed;

/**
 * 插屏广告缓存的一项：广告与下载完成后的回调
 */
public final class CacheEntry {

    public NoticeItem item;

    public LoadCallback callback;
}
