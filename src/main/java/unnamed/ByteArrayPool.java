/*
 * Pools byte and int arrays, keyed by element type and length. A GroupedLinkedMap holds the arrays
 * under Key objects. sortedSizes counts the arrays of each length per type, so get can find the
 * smallest length that fits. currentSize tracks the pooled bytes for evictToSize. getForKey
 * removes a pooled array from both the byte total and the length count. evictToSize takes arrays
 * from the map's removeLast end until the total is at or below the target. Key objects are
 * themselves recycled through a small KeyPool.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * 复用 byte/int 数组的池：按类型和长度存放，超过容量时先丢弃最久未用的
 */
public final class ByteArrayPool {

    /**
     * 池的容量（字节）
     */
    public static final int MAX_SIZE = 4 * 1024 * 1024;

    public final GroupedLinkedMap<Key, Object> groupedMap = new GroupedLinkedMap<>();

    public final KeyPool keyPool = new KeyPool();

    /**
     * 每种数组类型：长度 -> 池中该长度的数组个数
     */
    public final HashMap<Class<?>, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<>();

    /**
     * 池中数组占的字节数
     */
    public int currentSize;

    /**
     * Creates an empty sorted map the first time a type is seen, so callers never get null.
     */
    public NavigableMap<Integer, Integer> getSizes(Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = sortedSizes.get(arrayClass);
        if (sizes == null) {
            sizes = new TreeMap<>();
            sortedSizes.put(arrayClass, sizes);
        }
        return sizes;
    }

    public ArrayTypeAdapter getAdapter(Class<?> arrayClass) {
        if (arrayClass == byte[].class) {
            return ArrayTypeAdapter.BYTES;
        }
        if (arrayClass == int[].class) {
            return ArrayTypeAdapter.INTS;
        }
        // Only byte[] and int[] have adapters; any other class throws here.
        throw new IllegalArgumentException("No array pool adapter for " + arrayClass.getSimpleName());
    }

    /**
     * 取出一个不短于 size 的数组：池中有合适的就复用，否则新建
     */
    public synchronized Object get(Class<?> arrayClass, int size) {
        // This is the smallest pooled length at or above the requested size.
        Integer pooledSize = getSizes(arrayClass).ceilingKey(size);
        // A pooled array is reused only if its length is at most eight times the request; for
        // example, with a request of 100, a pooled length of 900 is rejected and a fresh key of
        // 100 is used, while 800 would be reused.
        boolean usePooled = pooledSize != null && pooledSize <= size * 8;
        // A reused length can exceed size, so callers may receive a longer array than they asked
        // for.
        return getForKey(keyPool.get(arrayClass, usePooled ? pooledSize : size));
    }

    /**
     * 取出与 key 的类型和长度相同的数组，池中没有时新建
     */
    public Object getForKey(Key key) {
        ArrayTypeAdapter adapter = getAdapter(key.arrayClass);
        Object array = groupedMap.get(key);
        // A miss allocates exactly key.size elements and leaves the totals unchanged, since
        // nothing left the pool.
        if (array == null) {
            return adapter.newArray(key.size);
        }
        int length = adapter.getArrayLength(array);
        // The total is reduced by the real length of the array taken times its element size.
        currentSize -= length * adapter.getElementSizeInBytes();
        decrementSize(key.arrayClass, length);
        return array;
    }

    /**
     * 丢弃最久未用的数组，直到不超过 maxSize 字节
     */
    public void evictToSize(int maxSize) {
        while (currentSize > maxSize) {
            Object evicted = groupedMap.removeLast();
            // The loop stops once the map is empty, even if currentSize is still above maxSize.
            if (evicted == null) {
                return;
            }
            // The type comes from the evicted array itself, because removeLast returns no key.
            ArrayTypeAdapter adapter = getAdapter(evicted.getClass());
            int length = adapter.getArrayLength(evicted);
            currentSize -= length * adapter.getElementSizeInBytes();
            decrementSize(evicted.getClass(), length);
        }
    }

    private void decrementSize(Class<?> arrayClass, int length) {
        NavigableMap<Integer, Integer> sizes = getSizes(arrayClass);
        Integer count = sizes.get(length);
        if (count == null) {
            // A length that is not counted is ignored, so no count drops below zero.
            return;
        }
        // Removing the entry when its last array goes stops ceilingKey from finding a length with
        // no arrays.
        if (count == 1) {
            sizes.remove(length);
        } else {
            sizes.put(length, count - 1);
        }
    }

    /**
     * 数组的类型和长度
     */
    public static final class Key implements Poolable {

        private final KeyPool pool;
        public int size;
        public Class<?> arrayClass;

        Key(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            pool.offer(this);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) {
                return false;
            }
            Key other = (Key) o;
            return size == other.size && arrayClass == other.arrayClass;
        }

        @Override
        public int hashCode() {
            // Combines size and class in the same way equals compares them.
            return 31 * size + (arrayClass != null ? arrayClass.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Key{size=" + size + ", array=" + arrayClass + "}";
        }
    }

    /**
     * 复用 Key 对象
     */
    public static final class KeyPool {

        private final ArrayDeque<Key> queue = new ArrayDeque<>();

        public Key get(Class<?> arrayClass, int size) {
            // A queued key is reused and both its fields are overwritten, so a key must not be
            // kept after it is offered back.
            Key key = queue.poll();
            if (key == null) {
                key = new Key(this);
            }
            key.size = size;
            key.arrayClass = arrayClass;
            return key;
        }

        void offer(Key key) {
            // At most 20 idle keys are kept, and any extra keys are dropped for the garbage
            // collector.
            if (queue.size() < 20) {
                queue.offer(key);
            }
        }
    }
}
