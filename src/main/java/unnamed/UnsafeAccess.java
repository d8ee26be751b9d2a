/*
 * Gets the sun.misc.Unsafe instance once, in the static initializer, by reading the private static
 * field theUnsafe reflectively. Reflection failure becomes ExceptionInInitializerError, so the
 * class fails to load.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * 取得 sun.misc.Unsafe 实例，供字段偏移与 CAS 使用
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // get(null) works because theUnsafe is a static field.
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
