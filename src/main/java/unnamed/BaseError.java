/*
 * Unchecked exception that carries only a message and serves as the base for application errors.
 */
package unnamed;

/**
 * 应用错误的基类，带一条错误信息
 */
public class BaseError extends RuntimeException {

    public BaseError(String message) {
        super(message);
    }
}
