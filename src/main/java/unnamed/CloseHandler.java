/*
 * Kotlin function callback that resumes a suspended coroutine once it is called, for example on
 * channel close.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/**
 * 通道关闭时恢复等待中的协程
 */
public final class CloseHandler implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation;

    public CloseHandler(CancellableContinuation<Unit> continuation) {
        this.continuation = continuation;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The cause is ignored: the waiter resumes normally with Unit even when the close carried
        // an error.
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
