package unnamed;

/**
 * 可分派执行的续体任务：取出它的完成状态，从状态中分出失败的异常或成功的值
 */
public interface CancellableContinuation<T> {

    /**
     * 取出完成状态
     */
    Object takeState();

    /**
     * 状态是失败时为其中的异常，否则为 null
     */
    Throwable getExceptionalResult(Object state);

    /**
     * 状态中成功的值
     */
    T getSuccessfulResult(Object state);
}
