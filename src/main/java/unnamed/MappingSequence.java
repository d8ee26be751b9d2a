/*
 * Lazily maps a Kotlin sequence. Each iterator wraps a new iterator of the source and applies the
 * mapper to an element only when next is called, so nothing is computed or cached ahead of time.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

final public class MappingSequence<T, R> implements Sequence<R>
{
    public final Sequence<T> source;

    public final Function1<T, R> mapper;

    /**
     * The wildcard types are cast to exact ones without a check, so a wrong element type fails
     * only when the mapper runs.
     */
    public MappingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer)
    {
        this.source = (Sequence<T>) sequence;
        this.mapper = (Function1<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator()
    {
        return new MappingIterator(this);
    }

    public final class MappingIterator implements Iterator<R>
    {
        public final Iterator<T> sourceIterator;

        public final MappingSequence sequence;

        public MappingIterator(MappingSequence sequence)
        {
            this.sequence = sequence;
            // Each iterator asks the source for its own iterator, so iterating twice works only if
            // the source allows it.
            this.sourceIterator = sequence.source.iterator();
        }

        @Override
        public final boolean hasNext()
        {
            return this.sourceIterator.hasNext();
        }

        @Override
        public final R next()
        {
            // The mapper runs again on every next call, so an element is transformed once per
            // pass.
            return (R) ((Function1) this.sequence.mapper).invoke((T) this.sourceIterator.next());
        }

        @Override
        public final void remove()
        {
            // The mapped view is read-only, and removal always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
