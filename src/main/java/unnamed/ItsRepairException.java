/*
 * Checked exception built from a message, with an optional cause that keeps the underlying
 * failure.
 */
package unnamed;

/**
 * 应用内部操作（如图片处理、下载）失败时抛出的异常
 */
public class ItsRepairException extends Exception {

    public ItsRepairException(String message) {
        super(message);
    }

    public ItsRepairException(String message, Throwable cause) {
        super(message, cause);
    }
}
