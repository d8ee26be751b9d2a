/*
 * Wraps a delegate continuation so it can be resumed at most once. resumeWith sets a flag under
 * the object's lock before forwarding the result, and a second call throws. isReusable reports
 * whether an instance in mode 2 has not been resumed yet. Context lookups go straight to the
 * delegate.
 */
package unnamed;

/**
 * 可取消的续体：包着原续体 delegate，只恢复它一次。resumeMode 为 1 时每次新建，为 2 时可经 DispatchedCont 复用
 */
public final class CancellableContinuationImpl<T> implements ContinuationContext<T> {

    public final int resumeMode;

    public final ContinuationContext<Object> delegate;

    private boolean resumed;

    @SuppressWarnings("unchecked")
    public CancellableContinuationImpl(int resumeMode, ContinuationContext<?> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = (ContinuationContext<Object>) delegate;
    }

    @Override
    public ResultHolder getContext() {
        return delegate.getContext();
    }

    @Override
    public synchronized void resumeWith(Object result) {
        if (resumed) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        resumed = true;
        delegate.resumeWith(result);
    }

    /**
     * 可复用模式、且还没有恢复过时可以再用
     */
    public synchronized boolean isReusable() {
        // Mode 1 is never reusable, and mode 2 only until the first resume.
        return resumeMode == 2 && !resumed;
    }
}
