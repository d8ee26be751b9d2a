/*
 * Function that takes a receiver and a continuation, and returns a result or a suspend marker.
 */
package unnamed;

/**
 * 挂起函数体：以接收者与续体调用，返回结果，或返回挂起标记表示稍后经续体恢复
 */
public interface SuspendBlock {
    Object invoke(Object receiver, ContinuationContext<?> completion);
}
