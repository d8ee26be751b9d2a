/*
 * Checked exception carrying a message together with its underlying cause.
 */
package unnamed;

public final class WrappedException extends Exception {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

}
