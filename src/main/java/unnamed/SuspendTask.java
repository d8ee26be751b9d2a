/*
 * Runs in a scope with a continuation, and returns a result or a suspend marker.
 */
package unnamed;

/**
 * 可挂起的任务：在作用域里运行，结果或挂起标记经续体返回
 */
public interface SuspendTask {
    Object run(CoroutineScopeRef scope, ContinuationContext continuation);
}
