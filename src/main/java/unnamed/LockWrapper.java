/*
 * Immutable wrapper around one state marker; toString shows it as Empty[marker].
 */
package unnamed;

/**
 * 互斥锁的空闲或加锁状态：locked 为表示状态的标记
 */
public final class LockWrapper {
    public final Object locked;

    public LockWrapper(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
