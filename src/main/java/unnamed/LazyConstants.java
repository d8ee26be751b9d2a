/*
 * Holds one shared sentinel object; the class cannot be instantiated.
 */
package unnamed;

/**
 * 延迟值的常量
 */
public final class LazyConstants {
    /** 尚未计算时的占位值 */
    public static final Object UNINITIALIZED = new Object();

    private LazyConstants() {
    }
}
