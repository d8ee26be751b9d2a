/*
 * A set whose elements are kept as the keys of an IndexedMap, and every operation is delegated to
 * that map. The size is read from the map's size field, and add reports true when addKey returns a
 * non-negative index. Serialization is refused unless the map is read-only, in which case a
 * SetSerializationProxy is written in its place.
 */
package unnamed;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("unused")
public final class IndexedSet<E> extends SizedSet<E> implements Serializable {
  public final IndexedMap<E, ?> map;

  public IndexedSet() {
    // The superclass always receives 0; the requested capacity goes only to the map.
    super(0);
    this.map = new IndexedMap<>();
  }

  public IndexedSet(int initialCapacity) {
    super(0);
    this.map = new IndexedMap<>(initialCapacity);
  }

  private Object writeReplace() throws NotSerializableException {

    if(!this.map.readOnly) {
      throw new NotSerializableException("The set cannot be serialized while it is being built.");
    }

    return new SetSerializationProxy(this, 1);
  }

  @Override
  public int countElements() {
    return this.map.size;
  }

  @Override
  public boolean add(E element) {
    return this.map.addKey(element) >= 0;
  }

  @Override
  public boolean addAll(Collection<? extends E> elements) {

    // Checking first makes a read-only set fail at once, before the inherited loop touches any
    // element.
    this.map.checkIsMutable();

    return super.addAll(elements);
  }

  @Override
  public void clear() {
    this.map.clear();
  }

  @Override
  public boolean contains(Object element) {
    return this.map.containsKey(element);
  }

  @Override
  public boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public Iterator<E> iterator() {
    IndexedMap<E, ?> map = this.map;
    return new IndexedMap.KeyIterator<>(map);
  }

  @Override
  public boolean remove(Object element) {
    IndexedMap<E, ?> map = this.map;
    map.checkIsMutable();
    // The cast is unchecked, so an element of another type goes to findKey as is.
    int index = map.findKey((E) element);
    if (index < 0) {
      index = -1;
    } else {
      map.removeKeyAt(index);
    }
    return index >= 0;
  }

  @Override
  public boolean removeAll(Collection<?> elements) {

    this.map.checkIsMutable();

    return super.removeAll(elements);
  }

  @Override
  public boolean retainAll(Collection<?> elements) {

    this.map.checkIsMutable();

    return super.retainAll(elements);
  }
}
