/*
 * Wraps one immutable object reference that is given at construction.
 */
package unnamed;

/**
 * 序列的初始值
 */
public final class InitialValueHolder {
    public final Object value;

    public InitialValueHolder(Object value) {
        this.value = value;
    }
}
