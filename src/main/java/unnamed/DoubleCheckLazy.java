/*
 * Kotlin Lazy using double-checked locking. UNINITIALIZED is a unique sentinel object, so a null
 * result still counts as computed.
 */
package unnamed;

import kotlin.Lazy;

/**
 * 线程安全的延迟值：第一次取值时在锁内执行 initializer，之后返回同一个值
 */
public final class DoubleCheckLazy<T> implements Lazy<T> {

    /**
     * 尚未求值的标记
     */
    public static final Object UNINITIALIZED = new Object();

    public CloseAction initializer;

    public volatile Object storedValue = UNINITIALIZED;

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        // Fast path: once the value is set, a single volatile read returns it without taking the
        // lock.
        Object value = storedValue;
        if (value != UNINITIALIZED) {
            return (T) value;
        }
        synchronized (this) {
            // Re-read under the lock, because another thread may have finished initialization
            // between the first check and entering the monitor.
            value = storedValue;
            if (value == UNINITIALIZED) {
                value = initializer.invoke();
                storedValue = value;
                // Dropping the initializer after use lets whatever it captured be garbage
                // collected.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return storedValue != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
