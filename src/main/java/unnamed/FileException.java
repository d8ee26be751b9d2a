/*
 * Unchecked exception for file-processing failures that carries only a message.
 */
package unnamed;

/**
 * 文件处理异常
 */
public class FileException extends RuntimeException
{
    public FileException(String message)
    {
        super(message);
    }
}
