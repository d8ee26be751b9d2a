/*
 * Exposes an item array, a count and a capacity as plain public fields, which whoever writes them
 * must keep consistent with the array.
 */
package unnamed;

public abstract class ItemBuffer<S extends BufferItem<?>> {
    public S[] items;
    public int count;
    public int capacity;
}
