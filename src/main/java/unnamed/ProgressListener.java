package unnamed;

/**
 * 下载进度监听
 */
public interface ProgressListener {
    void onStart();

    /**
     * @param percent 已下载的百分比 0~100
     */
    void onProgress(int percent);

    void onDownloadFinish();
}
