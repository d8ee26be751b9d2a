/*
 * Comparator whose type picks the rule: 0 orders records by creation time, and any other value
 * orders files by last-modified time. Both rules put the newest first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator {

    public final int type;

    public FileTimeComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0 -> {
                // Taking o2 minus o1 sorts in descending order; ctimes 5 and 9 give 9 - 5 = 4 > 0,
                // so the record with 9 comes first.
                return (int) (((TimedRecord) o2).getCtime() - ((TimedRecord) o1).getCtime());
            }
            default -> {
                File first = (File) o1;
                File second = (File) o2;
                // The same reference, including two nulls, counts as equal; a single null sorts
                // after any file.
                if (first == second) {
                    return 0;
                }
                if (first == null) {
                    return 1;
                }
                if (second == null) {
                    return -1;
                }
                long diff = first.lastModified() - second.lastModified();
                if (diff == 0L) {
                    return 0;
                }
                // The sign is inverted so the later file sorts first; times 100 and 200 give diff
                // -100, and the method returns 1.
                return diff < 0L ? 1 : -1;
            }
        }
    }
}
