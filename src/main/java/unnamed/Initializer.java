/*
 * Generic callback that takes no arguments and produces one value.
 */
package unnamed;

/**
 * 无参数的计算，返回一个值
 */
public interface Initializer<T> {
    T invoke();
}
