/*
 * Base for a coroutine step with a fixed context and an outer continuation. resumeWith runs
 * invokeSuspend, turns any thrown error into a failure result, and passes the result to completion
 * unless the step reported suspension.
 */
package unnamed;

/**
 * 有自己上下文的协程实例：恢复后把结果交给外层续体 completion；intercepted 给出经拦截的续体
 */
public abstract class ContinuationImpl implements ContinuationContext<Object> {

    public final ContinuationContext<Object> completion;

    public final ResultHolder context;

    /**
     * 经拦截的续体，第一次调用 intercepted 时确定
     */
    public ContinuationContext<Object> interceptedContinuation;

    @SuppressWarnings("unchecked")
    public ContinuationImpl(ContinuationContext<?> completion, ResultHolder context) {
        this.completion = (ContinuationContext<Object>) completion;
        this.context = context;
    }

    @Override
    public ResultHolder getContext() {
        return context;
    }

    /**
     * 上下文中没有拦截器：续体就是自身
     */
    public ContinuationContext<Object> intercepted() {
        // The first call caches this object, so later calls return the same continuation.
        ContinuationContext<Object> intercepted = interceptedContinuation;
        if (intercepted == null) {
            intercepted = this;
            interceptedContinuation = intercepted;
        }
        return intercepted;
    }

    /**
     * 运行一步：返回结果，或返回挂起标记
     */
    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            // The error becomes a ResultBox.Failure value, so completion receives the failure and
            // the exception does not escape.
            outcome = new ResultBox.Failure(e);
        }
        if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // A suspended step is resumed again later, so completion must not be called yet.
            return;
        }
        completion.resumeWith(outcome);
    }
}
