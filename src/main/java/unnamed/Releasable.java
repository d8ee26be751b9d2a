/*
 * A Result that can also be released and exposes its current value as an untyped Object.
 */
package unnamed;

public interface Releasable<S> extends Result {
    void release();

    Object current();
}
