/*
 * A Kotlin sequence that starts from a held initial value and builds each later item by applying a
 * function to the previous one. It ends at the first null. Each iterator keeps its own state, so
 * the sequence can be walked more than once.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import java.util.NoSuchElementException;

public final class LazySequence<T> implements Sequence<T> {
    public final InitialValueHolder initialValue;

    public final Function1<T, T> nextFunction;

    public LazySequence(InitialValueHolder initialValue, Function1 nextFunction) {
        this.initialValue = initialValue;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator<T> iterator() {
        return new Iterator<T>() {

            public T current;

            // -2 means nothing is computed yet, -1 means the last item was taken, 0 means the
            // sequence ended at null, and 1 means current holds an unread item.
            public int state = -2;

            public final void computeNext() {
                // Only the first computation reads the initial value. Start 1 with x+1 yields 1,
                // 2, 3 and so on.
                current = (T) (state == -2 ? initialValue.value : nextFunction.invoke(current));
                state = current == null ? 0 : 1;
            }

            @Override
            public final boolean hasNext() {
                if (state < 0) {
                    computeNext();
                }
                return state == 1;
            }

            @Override
            public final T next() {
                if (state < 0) {
                    computeNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                T result = current;
                state = -1;
                return result;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

        };
    }
}
