/*
 * Shared no-op handle: dispose does nothing and handleException returns false, declining every
 * exception. INSTANCE is the single shared object.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable, NodeInfo {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override 
    public final boolean handleException(Throwable th) {
        return false;
    }

    @Override 
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override 
    public final void dispose() {
    }
}
