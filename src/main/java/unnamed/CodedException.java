/*
 * Checked exception that wraps a cause and carries an integer code.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
