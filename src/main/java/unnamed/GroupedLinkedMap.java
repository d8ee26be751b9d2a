/*
 * Keeps a list of values for each key. Each key's entry sits in a circular doubly linked list
 * around the head sentinel and is found through keyToEntry. put adds new keys at the tail, get
 * moves its key to the front and pops that key's newest value, and removeLast pops from the entry
 * nearest the tail, so the keys that get has not touched for longest are drained first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** A specialized LinkedHashMap that maps a group of values to each key and supports removing the last value for a given key. */
public final class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel with no key: head.next is the front and head.prev is the tail, and in an empty map
     * both point back at head.
     */
    public final Entry<K, V> head = new Entry<>();
    public final HashMap keyToEntry = new HashMap();

    public final void put(K key, V value) {
        HashMap keyToEntry = this.keyToEntry;
        Entry<K, V> entry = (Entry) keyToEntry.get(key);
        if (entry == null) {
            entry = new Entry<>(key);
            entry.prev = entry;
            Entry<K, V> head = this.head;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            keyToEntry.put(key, entry);
        } else {
            // The stored entry keeps its first key object, so the equal key passed in is handed to
            // offer().
            key.offer();
        }

        ArrayList values = entry.values;
        if (values == null) {
            values = new ArrayList();
            entry.values = values;
        }

        values.add(value);
    }

    public final V get(K key) {
        HashMap keyToEntry = this.keyToEntry;
        Entry<K, V> entry = (Entry) keyToEntry.get(key);
        // A key that was never put gets an empty entry still linked to itself, so the unlink below
        // changes nothing and the entry is then placed at the front. The call then returns null.
        if (entry == null) {
            entry = new Entry<>(key);
            keyToEntry.put(key, entry);
        } else {
            key.offer();
        }

        // move the entry to the front of the list
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.next = head.next;
        entry.prev = head;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size = 0;
        if (values != null) {
            size = values.size();
        }
        // Values come off the end of the list, so the latest value put for a key is returned
        // first, and null is returned when there are none.
        return size > 0 ? (V) entry.values.remove(size - 1) : null;
    }

    public final V removeLast() {
        Entry<K, V> last = head.prev;

        while (true) {
            boolean reachedHead = last.equals(head);
            K key = last.key;
            if (reachedHead) {
                return null;
            }

            Object removed = null;
            ArrayList values = last.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                removed = last.values.remove(size - 1);
            }

            if (removed != null) {
                return (V) removed;
            }

            // the entry is empty, drop it and release its key
            last.prev.next = last.next;
            last.next.prev = last.prev;
            keyToEntry.remove(key);
            key.offer();
            // Stepping to prev still works after unlinking, because the dropped entry keeps its
            // own links. The loop returns null once it reaches head.
            last = last.prev;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
        boolean hasEntries = false;
        Entry<K, V> current;

        for (current = head.next; !current.equals(head); current = current.next) {
            hasEntries = true;
            K key = current.key;
            ArrayList values = current.values;
            int size = 0;
            if (values != null) {
                size = values.size();
            }

            builder.append('{')
                    .append(key)
                    .append(':')
                    .append(size)
                    .append("}, ");
        }

        if (hasEntries) {
            // Trims the trailing comma and space, so one key holding two values prints as
            // "GroupedLinkedMap( {key:2} )" and an empty map prints as "GroupedLinkedMap(  )".
            builder.delete(builder.length() - 2, builder.length());
        }

        builder.append(" )");
        String result = builder.toString();
        return result;
    }

    public static final class Entry<K, V> {
        public ArrayList values;
        public Entry<K, V> prev = this;
        public Entry<K, V> next = this;
        public final K key;

        public Entry() {
            this(null);
        }

        public Entry(Poolable key) {
            this.key = (K) key;
        }
    }
}
