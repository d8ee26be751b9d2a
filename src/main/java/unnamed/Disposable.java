/*
 * A single-method handle whose dispose call releases whatever the implementation holds.
 */
package unnamed;

/**
 * 可释放的句柄
 */
public interface Disposable {
    void dispose();
}
