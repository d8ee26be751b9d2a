package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * 两个参数的函数（Kotlin 的 Function2）
 */
public interface BiFunction extends Function2<Object, Object, Object> {
}
