/*
 * Joins the elements of any collection with commas, in iteration order; each element is appended
 * through its string form, so null becomes "null".
 */
package unnamed;

import java.util.Collection;

/**
 * 把队列中的元素用逗号连成一个字符串保存
 */
public final class QueueSerializer {
    private QueueSerializer() {
    }

    public static String join(Collection<?> elements) {
        StringBuilder sb = new StringBuilder();
        for (Object element : elements) {
            // A comma is added only once the builder is non-empty. So [a, b] gives "a,b", an empty
            // collection gives "", and an empty first element swallows its comma: ["", b] gives
            // "b".
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(element);
        }
        return sb.toString();
    }
}
