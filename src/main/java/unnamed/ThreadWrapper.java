/*
 * Holds the thread given at construction and returns that same thread from getThread.
 */
package unnamed;

public final class ThreadWrapper extends ThreadHolderBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
