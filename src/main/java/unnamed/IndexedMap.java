/*
 * Keeps an insertion-ordered list of distinct keys with a cached size and a readOnly flag that
 * makes every mutator throw. addKey, clear and removeKeyAt change keys and then resync size.
 * KeyIterator reads size and keys directly and deletes through removeKeyAt, so the flag also
 * blocks removal during iteration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 按加入顺序保存键的表，建完后可设为只读
 */
public final class IndexedMap<K, V> {

    /**
     * 按加入顺序排列的键
     */
    public final ArrayList<K> keys;

    /**
     * 键的个数
     */
    public int size;

    /**
     * 只读后不能再改
     */
    public boolean readOnly;

    public IndexedMap() {
        this(8);
    }

    public IndexedMap(int initialCapacity) {
        this.keys = new ArrayList<>(initialCapacity);
    }

    /**
     * 只读时抛出 UnsupportedOperationException
     */
    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * 加入键：新加入时返回它的位置，已存在时返回 -(位置 + 1)
     */
    public int addKey(K key) {
        checkIsMutable();
        // findKey uses indexOf, so lookup is linear, equality is by equals, and a null key is
        // allowed.
        int index = findKey(key);
        if (index >= 0) {
            // An existing position p comes back as -p-1, so position 0 gives -1 and the result
            // never looks like a fresh index; decode it with -result-1.
            return -index - 1;
        }
        keys.add(key);
        size = keys.size();
        return size - 1;
    }

    /**
     * 键的位置，没有时为 -1
     */
    public int findKey(K key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        checkIsMutable();
        keys.clear();
        size = 0;
    }

    /**
     * 删除指定位置的键
     */
    public void removeKeyAt(int index) {
        checkIsMutable();
        keys.remove(index);
        size = keys.size();
    }

    /**
     * 按加入顺序遍历键，可删除当前键
     */
    public static final class KeyIterator<K> implements Iterator<K> {

        private final IndexedMap<K, ?> map;
        private int next;
        /**
         * last is -1 until next() runs and again after remove(), so remove can only follow a
         * next().
         */
        private int last = -1;

        public KeyIterator(IndexedMap<K, ?> map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return next < map.size;
        }

        @Override
        public K next() {
            if (next >= map.size) {
                throw new NoSuchElementException();
            }
            last = next++;
            return map.keys.get(last);
        }

        @Override
        public void remove() {
            if (last < 0) {
                throw new IllegalStateException();
            }
            map.removeKeyAt(last);
            // After removal the later keys shift down one place, so next steps back to last: with
            // keys a, b, c, removing b (last 1) sets next to 1 and c is returned next.
            next = last;
            last = -1;
        }
    }
}
