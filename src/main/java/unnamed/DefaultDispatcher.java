/*
 * Singleton coroutine context with no elements. The private constructor leaves INSTANCE as the
 * only instance.
 */
package unnamed;

/**
 * 空的协程上下文：没有任何元素（没有调度器）
 */
public final class DefaultDispatcher implements ResultHolder {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
