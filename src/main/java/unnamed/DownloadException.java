/*
 * A checked exception carrying only a message that describes a failed download.
 */
package unnamed;

/**
 * 文件下载失败
 */
public final class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
