/*
 * Abstract continuation wrapper whose context always comes from the wrapped continuation; it can
 * also hand out a stored cancellable continuation once.
 */
package unnamed;

/**
 * 经调度器恢复的续体：包着原续体 continuation；countOrElement 是恢复时要切换的线程上下文元素
 */
public abstract class DispatchedCont<T> implements ContinuationContext<T> {

    public final ContinuationContext<T> continuation;

    public Object countOrElement;

    public DispatchedCont(ContinuationContext<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public ResultHolder getContext() {
        return continuation.getContext();
    }

    /**
     * 可复用的可取消续体，取走后为 null
     */
    public CancellableContinuationImpl<T> reusable;

    /**
     * 取走可复用的可取消续体；没有时返回 null
     */
    public synchronized CancellableContinuationImpl<T> reusableContinuation() {
        // Take-and-clear under the lock: of two concurrent callers, only one gets the stored
        // continuation and the other gets null.
        CancellableContinuationImpl<T> claimed = reusable;
        reusable = null;
        return claimed;
    }
}
