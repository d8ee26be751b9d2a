/*
 * A growable array-backed list whose live elements are array[offset] through array[offset + length
 * - 1]. Both add and removeAtInternal change the contents and increment modCount, and add refuses
 * to run once acquired is set.
 */
package unnamed;

import java.util.Arrays;

/**
 * 数组存放的列表：可以取得为只读（acquired），只读后不能再改；owner 不为空时它是 owner 的一段视图
 */
public final class ArrayStorage<E> extends RangeList<E> {
    public Object[] array = new Object[10];
    public int offset;
    public int length;
    public boolean acquired;
    public ArrayStorage<E> owner;

    /**
     * 只读时不能再改
     */
    public void checkMutable() {
        if (acquired) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return (E) array[offset + index];
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        // The array doubles only when the slot after the last element is past its end; for
        // example, offset 0, length 10 and capacity 10 grows to capacity 20.
        if (offset + length == array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[offset + length] = element;
        length++;
        modCount++;
        return true;
    }

    /**
     * 移除数组中 position 处的元素，其后的前移
     */
    public Object removeAtInternal(int position) {
        // position is an absolute array index, not a list index, and this method checks neither
        // bounds nor acquired; for example, offset 2, length 3 and position 3 shifts one element
        // and clears array[4].
        Object removed = array[position];
        System.arraycopy(array, position + 1, array, position, offset + length - position - 1);
        // Clearing the vacated last slot drops its old reference.
        array[offset + length - 1] = null;
        length--;
        modCount++;
        return removed;
    }
}
