/*
 * A continuation that exposes its context and is resumed with a value or a failure object.
 */
package unnamed;

/**
 * 协程的续体：所在的上下文，以及用结果（值或失败）恢复执行
 */
public interface ContinuationContext<T> {

    ResultHolder getContext();

    void resumeWith(Object result);
}
