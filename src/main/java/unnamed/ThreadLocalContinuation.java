/*
 * Resumes a wrapped continuation between updateThreadContext and restoreThreadContext. The value updateThreadContext returns for the delegate's
 * context is passed back to restoreThreadContext once resumeWith finishes or throws. threadLocalState holds a
 * pending saved pair for each thread, and afterResume consumes it first.
 */
package unnamed;

import kotlin.Pair;

public final class ThreadLocalContinuation<T> extends ScopeContext<T> {
    public ThreadLocal<Pair<ResultHolder, Object>> threadLocalState = new ThreadLocal<>();

    /**
     * Returns true, and clears the slot, only when the current thread had a value; false tells the
     * caller to skip its restoreThreadContext call.
     */
    public final boolean clearIfSet() {
        ThreadLocal<Pair<ResultHolder, Object>> state = this.threadLocalState;
        if (state.get() == null) {
            return false;
        } else {
            state.set(null);
            return true;
        }
    }

    @Override
    public final void afterResume(Object result) {
        ThreadLocal<Pair<ResultHolder, Object>> state = this.threadLocalState;
        Pair<ResultHolder, Object> saved = state.get();
        ThreadLocalContinuation undispatched = null;
        if (saved != null) {
            ThreadContextUtils.restoreThreadContext(saved.getFirst(), saved.getSecond());
            state.set(null);
        }

        Object unwrapped = ObjectIdUtil.unwrapResult(result);
        ContinuationContext<T> delegate = this.continuation;
        ResultHolder context = delegate.getContext();
        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
        if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
            undispatched = UndispatchedUtils.completionFor(delegate, context, oldValue);
        }

        try {
            delegate.resumeWith(unwrapped);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable exception) {
            // On failure here, and on normal return below, restoreThreadContext(context, oldValue) runs unless an
            // instance from completionFor exists and had nothing to clear. The exception is rethrown either
            // way.
            if (undispatched == null || undispatched.clearIfSet()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue);
            }
            throw exception;
        }

        if (undispatched != null && !undispatched.clearIfSet()) {
            return;
        }
        ThreadContextUtils.restoreThreadContext(context, oldValue);
    }

    public ThreadLocalContinuation(ContinuationContext<? super T> continuation, ResultHolder context) {
        super(continuation, context);
    }
}
