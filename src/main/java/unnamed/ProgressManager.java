/*
 * Static maps keyed by download URL without its query. remove clears one key from both maps, and
 * removeListener strips the query first.
 */
package unnamed;

import java.util.HashMap;

/**
 * 下载进度登记：按去掉查询参数的地址保存监听和上次报告的百分比
 */
public final class ProgressManager {
    public static final HashMap<String, ProgressListener> listeners = new HashMap<>();
    public static final HashMap<String, Integer> percents = new HashMap<>();

    private ProgressManager() {
    }

    /**
     * 移除地址 url（不带查询参数）的监听和进度
     */
    public static void remove(String url) {
        listeners.remove(url);
        percents.remove(url);
    }

    /**
     * 移除地址 key 的监听和进度，查询参数不计
     */
    public static void removeListener(String key) {
        // Keeps the text before the first '?', so "a/b.mp4?t=1" becomes "a/b.mp4". A key without
        // '?' is used whole.
        remove(key.split("\\?")[0]);
    }
}
