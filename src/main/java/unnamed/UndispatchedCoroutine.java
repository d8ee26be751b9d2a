/*
 * Continuation that runs a suspend block with a receiver and reports its result to completion.
 * label tracks three states. At 0 it runs the block, unless the incoming result is already a
 * failure. At 1 it forwards the later resume value. Any further call throws. Its context is always
 * DefaultDispatcher.INSTANCE.
 */
package unnamed;

/**
 * 在空上下文中运行挂起函数体的协程：第一次恢复时以 receiver 调用 block，block 挂起后再恢复时结果交给外层续体
 */
public final class UndispatchedCoroutine<T> implements ContinuationContext<T> {

    public final ContinuationContext<Object> completion;

    public final Object receiver;

    public final SuspendBlock block;

    public int label;

    @SuppressWarnings("unchecked")
    public UndispatchedCoroutine(ContinuationContext<?> completion, Object receiver, SuspendBlock block) {
        this.completion = (ContinuationContext<Object>) completion;
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public ResultHolder getContext() {
        return DefaultDispatcher.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        if (label == 0) {
            // label moves to 1 before the block runs, so the next resume takes the forwarding
            // branch.
            label = 1;
            try {
                // A failed incoming result skips the block and is passed to completion unchanged.
                Throwable failure = ResultBox.exceptionOrNull(result);
                outcome = failure != null ? result : block.invoke(receiver, this);
            } catch (Throwable e) {
                // Exceptions from the block are wrapped as a ResultBox.Failure instead of escaping
                // to the caller.
                outcome = new ResultBox.Failure(e);
            }
            // The block suspended and will call resumeWith again later, which reaches state 1.
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } else if (label == 1) {
            label = 2;
            outcome = result;
        } else {
            // A third resume is rejected because completion has already been resumed.
            throw new IllegalStateException("This coroutine had already completed");
        }
        completion.resumeWith(outcome);
    }
}
