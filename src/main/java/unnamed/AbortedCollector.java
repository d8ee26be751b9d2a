/*
 * A flow collector that fails every emit by throwing the stored abort cause unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * 已中止的收集者：流被中止后再向它发送值时抛出中止的原因 e
 */
public final class AbortedCollector implements FlowCollector<Object> {
    public final Throwable e;

    public AbortedCollector(Throwable e) {
        this.e = e;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> completion) {
        throw rethrow(e);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
