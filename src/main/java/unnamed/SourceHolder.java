/*
 * Immutable wrapper holding a single SourceAdapter, fixed at construction.
 */
package unnamed;

/**
 * 一次性签名（WOTS+）的持有者，带它的参数 adapter
 */
public final class SourceHolder {
    public final SourceAdapter adapter;

    public SourceHolder(SourceAdapter adapter) {
        this.adapter = adapter;
    }
}
