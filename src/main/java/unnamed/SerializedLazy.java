/*
 * Holds an already computed value as a serializable Lazy, so isInitialized is always true.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * 已经算出的延迟值，序列化 LazyValue 时用它代替
 */
public final class SerializedLazy<T> implements Lazy<T>, Serializable {
    private final T value;

    public SerializedLazy(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
