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
}
