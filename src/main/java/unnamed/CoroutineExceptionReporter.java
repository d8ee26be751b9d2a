/*
 * Sends an unhandled coroutine exception to the calling thread's uncaught exception handler. The
 * context is not used, and if no handler is returned the exception is dropped.
 */
package unnamed;

/**
 * 协程中没有处理器接住的异常：交给当前线程的未捕获异常处理器
 */
public final class CoroutineExceptionReporter {

    private CoroutineExceptionReporter() {
    }

    public static void handle(ResultHolder context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
