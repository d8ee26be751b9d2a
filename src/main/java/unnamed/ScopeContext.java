/*
 * Continuation that runs with its own context and, when resumed, forwards the unwrapped result to
 * the enclosing continuation.
 */
package unnamed;

/**
 * 作用域协程：在给定上下文中运行，结束时把结果交给外层续体 continuation
 */
public class ScopeContext<T> implements ContinuationContext<T> {
    public final ContinuationContext<T> continuation;
    public final ResultHolder context;

    @SuppressWarnings("unchecked")
    public ScopeContext(ContinuationContext<? super T> continuation, ResultHolder context) {
        this.continuation = (ContinuationContext<T>) continuation;
        this.context = context;
    }

    @Override
    public ResultHolder getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // Goes through afterResume, so a subclass can change what happens on completion by
        // overriding that single method.
        afterResume(result);
    }

    /**
     * 本协程完成后恢复外层续体
     */
    public void afterResume(Object result) {
        continuation.resumeWith(ObjectIdUtil.unwrapResult(result));
    }
}
