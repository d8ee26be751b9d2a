/*
 * Copies every item of an Iterable into a new ArrayList and then chooses the result by size:
 * the empty list when there are no items, ObjectIdUtil.singletonListOf for exactly one, and the filled
 * ArrayList itself for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class IterableListUtils {

    public static <T> List<T> toList(Iterable<? extends T> iterableSource) {
        List<T> mutableList = new ArrayList();
        Iterator<? extends T> iterator = iterableSource.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            ((List<T>)mutableList).add(item);
        }

        int size = ((List<T>) mutableList).size();
        switch (size) {
            case 0:
                return Collections.emptyList();
            case 1:
                return ObjectIdUtil.singletonListOf(((List<T>)mutableList).get(0));
            default:
                return mutableList;
        }
    }
}
