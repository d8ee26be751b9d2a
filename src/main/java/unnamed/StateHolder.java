/*
 * Holds one volatile Object field, _state, so writes to it are visible across threads.
 */
package unnamed;

/**
 * 持有一个可变状态 _state（如互斥锁的加锁状态）
 */
public class StateHolder<T> {
    public volatile Object _state;
}
