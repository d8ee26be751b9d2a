/*
 * Base for suspend lambdas: a coroutine continuation that also exposes a fixed arity through
 * FunctionBase, and prints like a lambda when it has no completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class AbstractContinuation extends ContinuationImpl implements FunctionBase<Object> {

    private final int arity;

    public AbstractContinuation(int arity) {
        this(arity, null);
    }

    public AbstractContinuation(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // A null completion selects Kotlin's lambda rendering; any other value falls back to the
        // continuation's own string.
        return this.getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
