/*
 * When completion is a ThreadLocalContinuation, stores the context and old thread-context value in
 * its thread slot as a Pair and returns it; otherwise returns null.
 */
package unnamed;

import kotlin.Pair;

/**
 * 未经调度直接恢复时，记下外层的 ThreadLocalContinuation 要恢复的线程上下文
 */
public final class UndispatchedUtils {

    /**
     * completion 是 ThreadLocalContinuation 时，把 (context, oldValue) 存进它的线程槽并返回它；否则返回 null
     */
    public static ThreadLocalContinuation<?> completionFor(ContinuationContext<?> completion, ResultHolder context, Object oldValue) {
        // Other continuation types have no slot, so null tells the caller there is nothing to
        // restore later.
        if (!(completion instanceof ThreadLocalContinuation)) {
            return null;
        }
        ThreadLocalContinuation<?> undispatched = (ThreadLocalContinuation<?>) completion;
        undispatched.threadLocalState.set(new Pair<>(context, oldValue));
        return undispatched;
    }
}
