/*
 * Base class for subscribers that are also nodes of a lock-free linked list. Subclasses supply
 * subscribe, mapError returns null unless overridden, and the fallback value is a fixed shared
 * object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class AbstractSubscriber<E> extends LockFreeLinkedListNode implements CoroutineSubscriber<E> {
    public Function1<Throwable, Unit> mapError(E value) {
        return null;
    }

    @Override
    public final Object getFallbackValue() {
        return ObjectIdUtil.offerSuccessState;
    }

    public abstract void subscribe(Continuation<?> continuation);
}
