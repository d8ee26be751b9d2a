package unnamed;

/**
 * 分享海报下载进度回调
 */
public interface ShareListener
{
    void onProgress(int progress, int total);

    void onSuccess(String filePath);

    void onFailed();
}
