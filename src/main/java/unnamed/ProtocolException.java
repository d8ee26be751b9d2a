/*
 * ThriftException subtype built from either a message or a wrapped cause.
 */
package unnamed;

public final class ProtocolException extends ThriftException {
    public ProtocolException(String str) {
        super(str);
    }

    public ProtocolException(Throwable th) {
        super(th);
    }
}
