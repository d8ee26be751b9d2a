/*
 * Converts a coroutine's thread-context marker into saved state before it resumes, and back again
 * after. A null marker or an Integer 0 marker gives the shared NO_THREAD_ELEMENTS tag, and
 * restoreThreadContext checks for that tag by identity.
 */
package unnamed;

/**
 * 协程恢复前后切换线程上下文元素。countOrElement 为 null 或 0 表示上下文里没有这样的元素，
 * 此时返回 NO_THREAD_ELEMENTS，恢复时也无需做什么
 */
public final class ThreadContextUtils {
    public static final StateTag NO_THREAD_ELEMENTS = new StateTag(9, "NO_THREAD_ELEMENTS");

    public static Object updateThreadContext(ResultHolder context, Object countOrElement) {
        // Only a boxed Integer equal to 0 matches here, so a Long 0 is returned unchanged as the
        // state.
        if (countOrElement == null || Integer.valueOf(0).equals(countOrElement)) {
            return NO_THREAD_ELEMENTS;
        }
        return countOrElement;
    }

    public static void restoreThreadContext(ResultHolder context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
    }
}
