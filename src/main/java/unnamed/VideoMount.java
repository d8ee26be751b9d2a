/*
 * Product mounted on a video for a time window given in seconds.
 */
package unnamed;

/**
 * 视频挂载的商品
 */
public class VideoMount extends ListEntry {

    // 挂载时段（秒）
    private long startTime;
    private long endTime;

    /**
     * 播放到 position 秒时是否在挂载时段内
     */
    public boolean covers(long position) {
        // The window is half-open: with 10 and 20, position 10 is covered but 20 is not.
        return startTime <= position && position < endTime;
    }
}
