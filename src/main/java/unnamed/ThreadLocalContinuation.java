/*
 * Resumes a wrapped continuation between two sx0 calls. The value sx0.c returns for the delegate's
 * context is passed back to sx0.a once resumeWith finishes or throws. threadLocalState holds a
 * pending saved pair for each thread, and afterResume consumes it first.
 */
package unnamed;

public final class ThreadLocalContinuation<T> extends ScopeContext<T> {
    public ThreadLocal<il0<ResultHolder, Object>> threadLocalState;

    /**
     * Returns true, and clears the slot, only when the current thread had a value; false tells the
     * caller to skip its sx0.a call.
     */
    public final boolean clearIfSet() {
        ThreadLocal<il0<ResultHolder, Object>> state = this.threadLocalState;
        if (state.get() == null) {
            return false;
        } else {
            state.set(null);
            return true;
        }
    }

    @Override
    public final void afterResume(Object result) {
        ThreadLocal<il0<ResultHolder, Object>> state = this.threadLocalState;
        il0<ResultHolder, Object> saved = state.get();
        ThreadLocalContinuation undispatched = null;
        if (saved != null) {
            sx0.a(saved.b, saved.c);
            state.set(null);
        }

        Object unwrapped = ObjectIdUtil.unwrapResult(result);
        ContinuationContext<T> delegate = this.continuation;
        ResultHolder context = delegate.getContext();
        Object oldValue = sx0.c(context, null);
        if (oldValue != sx0.a_4) {
            undispatched = xe.b(delegate, context, oldValue);
        }

        try {
            delegate.resumeWith(unwrapped);
            UnitResult unit = UnitResult.INSTANCE;
        } catch (Throwable exception) {
            // On failure here, and on normal return below, sx0.a(context, oldValue) runs unless an
            // instance from xe.b exists and had nothing to clear. The exception is rethrown either
            // way.
            if (undispatched == null || undispatched.clearIfSet()) {
                sx0.a(context, oldValue);
            }
            throw exception;
        }

        if (undispatched != null && !undispatched.clearIfSet()) {
            return;
        }
        sx0.a(context, oldValue);
    }

    public ThreadLocalContinuation(ContinuationContext<? super T> continuation, ResultHolder context) {
        super(continuation, context);
    }
}
