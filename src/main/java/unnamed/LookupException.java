/*
 * Signals a failed lookup, passing only a message to MessageException.
 */
package unnamed;

public final class LookupException extends MessageException {
    public LookupException(String str) {
        super(str);
    }
}
