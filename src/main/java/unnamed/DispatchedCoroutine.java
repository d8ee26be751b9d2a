/*
 * State machine on label: 0 runs the block, 1 returns the resumed result, and 2 means done.
 */
package unnamed;

/**
 * 在有元素的上下文中运行挂起函数体的协程：第一次恢复时以 receiver 调用 block，block 挂起后再恢复时结果交给外层续体
 */
public final class DispatchedCoroutine extends ContinuationImpl {

    public final SuspendBlock block;

    public final Object receiver;

    public int label;

    public DispatchedCoroutine(ContinuationContext<?> completion, ResultHolder context, SuspendBlock block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            // A failure passed into the first resume is returned unchanged, and the block is never
            // invoked.
            if (ResultBox.exceptionOrNull(result) != null) {
                return result;
            }
            // Whatever the block returns is passed back as is; the next resume takes the label 1
            // branch.
            return block.invoke(receiver, this);
        }
        if (label == 1) {
            label = 2;
            return result;
        }
        // A third resume is an error.
        throw new IllegalStateException("This coroutine had already completed");
    }
}
