/*
 * Mutable holder; both fields are public and scale starts at 1.0.
 */
package unnamed;

/**
 * 一段时长（毫秒）及其缩放系数
 */
public final class ListContext {

    public long size;

    public float scale = 1.0f;

    public ListContext(long size) {
        this.size = size;
    }
}
