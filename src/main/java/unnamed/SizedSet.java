package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * Set whose size is supplied by {@link #countElements()}.
 */
public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E> {

    public SizedSet() {
    }

    public abstract int countElements();

    @Override
    public final int size() {
        return countElements();
    }

    public SizedSet(int i) {
    }
}
