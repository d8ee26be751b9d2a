/*
 * Stands in for a collection in a serialized stream. readResolve rebuilds it as a read-only
 * IndexedSet when tag is 1, or returns a plain ArrayList for any other tag.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 代替只读集合写入序列化流：保存元素，读回时重建只读集合
 */
public final class SetSerializationProxy implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 1 为集合
     */
    private final int tag;

    private final ArrayList<Object> elements;

    public SetSerializationProxy(Collection<?> collection, int tag) {
        this.tag = tag;
        this.elements = new ArrayList<>(collection);
    }

    private Object readResolve() {
        if (tag != 1) {
            return elements;
        }
        IndexedSet<Object> set = new IndexedSet<>(elements.size());
        set.addAll(elements);
        // Set after addAll, once all the elements are in.
        set.map.readOnly = true;
        return set;
    }
}
