/*
 * Abstract list base whose remove(int) and size() cast this to ArrayStorage, so every subclass
 * must be an ArrayStorage. Removal checks mutability and bounds first.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class RangeList<E> extends AbstractList<E> implements List<E>
{
	public RangeList()
	{
	}

	public RangeList(int i)
	{
	}

	@Override
	public final E remove(int i)
	{
		ArrayStorage arrayStorage = (ArrayStorage)this;
		
		arrayStorage.checkMutable();
		
		int i2 = arrayStorage.length;
		
		if (i < 0 || i >= i2)
		{
			throw new IndexOutOfBoundsException(MessageFormatUtil.concatIntsAndStrings(i, i2, "index: ", ", size: "));
		}

		// The index is shifted by offset. With offset 3, remove(1) removes storage position 4, and
		// remove(5) on a list of length 5 throws before this point.
		return (E)arrayStorage.removeAtInternal(arrayStorage.offset + i);
	}

	@Override
	public final int size()
	{
		return ((ArrayStorage)this).length;
	}
}
