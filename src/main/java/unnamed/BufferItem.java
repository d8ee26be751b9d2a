/*
 * Mutable holder for one value of type T, used as an item in a buffer.
 */
package unnamed;

/**
 * 缓冲区中的一项，持有一个值
 */
public class BufferItem<T> {

    public T value;
}
