/*
 * Lets a suspend body build its own continuation object from a receiver and a completion
 * continuation.
 */
package unnamed;

/**
 * 能自己创建协程实例的挂起函数体
 */
public interface CreateCoroutine {
    ContinuationContext<?> create(Object receiver, ContinuationContext<?> completion);
}
