/*
 * A checked exception, so callers must catch or declare it; the two-argument constructor keeps the
 * underlying cause for stack traces.
 */
package unnamed;

/**
 * 加解密、摘要或密钥派生失败
 */
public class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
