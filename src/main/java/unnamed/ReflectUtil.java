/*
 * Finds a public method by name and argument count, then calls it with the given arguments.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 反射调用：按方法名和参数个数找到对象的公开方法并调用
 */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    public static Object invokeMethod(Object target, String methodName, Object... args) throws Exception {
        // getMethods includes inherited public methods in no guaranteed order, so among overloads
        // of equal arity whichever is found first is called.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }
}
