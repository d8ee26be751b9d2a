/*
 * Download callback for share posters whose default onFailure forwards to onFailed, so
 * implementers handle a single failure method.
 */
package unnamed;

/**
 * 分享海报下载进度回调；海报由 DownloadTask 下载，它把结果交给 DownloadListener
 */
public interface ShareListener extends DownloadListener
{
    void onProgress(int progress, int total);

    void onSuccess(String filePath);

    void onFailed();

    default void onFailure()
    {
        onFailed();
    }
}
