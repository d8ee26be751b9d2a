package unnamed;

/**
 * 文件下载监听
 */
public interface DownloadListener
{
    /**
     * 下载完成
     *
     * @param targetPath 保存路径
     */
    void onSuccess(String targetPath);

    /**
     * 下载失败
     */
    void onFailure();

    /**
     * 下载进度
     *
     * @param progress 已下载字节数
     * @param total 总字节数
     */
    void onProgress(int progress, int total);
}
