/*
 * Base for function objects whose parameter count is passed to Kotlin's Lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * 固定参数个数的函数对象的基类（Kotlin 的 Lambda）
 */
public abstract class FunctionLambda extends Lambda<Object> {

    public FunctionLambda(int arity) {
        super(arity);
    }
}
