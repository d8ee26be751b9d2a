/*
 * Pending send carrying one value and the continuation waiting on it, resuming that continuation
 * on success or with the close cause on failure.
 */
package unnamed;

public class ResumableValue<E> extends PendingSend {
    public final E value;

    public final ea continuation;

    public ResumableValue(Object value, ea continuation) {
        // Unchecked cast: a value of the wrong type fails only where it is later used as E.
        this.value = (E) value;
        this.continuation = continuation;
    }

    @Override
    public final void completeResume() {
        this.continuation.j();
    }

    @Override
    public final E getValue() {
        return this.value;
    }

    @Override
    public final void resumeWithException(ClosedState<?> closedException) {
        Throwable cause = closedException.closeCause();
        // The close cause is wrapped in gs0.a and passed to resumeWith as the continuation's
        // result.
        gs0.a failure = new gs0.a(cause);
        Object result = failure;
        continuation.resumeWith(result);
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder(this.getClass().getSimpleName())).append('@');
        String address = ObjectIdUtil.hexAddress(this);
        return builder.append(address).append('(').append(this.value).append(')').toString();
    }

    @Override
    public final IndexedCallback tryResume() {
        // A non-null result from t maps to RESUME_TOKEN; null maps to null.
        Object result = this.continuation.t(null, dz0.a);

        return (result == null) ? null : ObjectIdUtil.RESUME_TOKEN;
    }
}
