/*
 * Comparator that dispatches on type to one of four routines: media folders for 1, Doubles for 2,
 * and two string helpers for 0 and for any other value. Each branch casts its arguments, so
 * elements of the wrong type throw ClassCastException.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.util.Comparator;

import okhttp3.CipherSuite;

public final class SortComparator implements Comparator {

    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 1 -> {
                return SortUtils.a((LocalMediaFolder) o1, (LocalMediaFolder) o2);
            }
            case 0 -> {
                return CipherSuite.a((String) o1, (String) o2);
            }
            case 2 -> {
                // Ascending natural order; Double.compareTo puts NaN above every other value and
                // -0.0 below 0.0.
                return ((Double) o1).compareTo((Double) o2);
            }
            // Every type other than 0, 1 or 2 ends here and casts both arguments to String.
            default -> {
                return com.tencent.cloud.ai.network.okhttp3.g.a((String) o1, (String) o2);
            }
        }
    }
}
