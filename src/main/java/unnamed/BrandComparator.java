/*
 * Orders vehicle brands by their initial string, using natural String order.
 */
package unnamed;

import java.util.Comparator;

/**
 * 品牌按首字母排序
 */
public final class BrandComparator implements Comparator<VehicleBrand>
{
    public final int type;

    public BrandComparator(int type)
    {
        this.type = type;
    }

    @Override
    public int compare(VehicleBrand left, VehicleBrand right)
    {
        // A null initial counts as the empty string, so such brands sort before all others.
        String a = left.getInitial() == null ? "" : left.getInitial();
        String b = right.getInitial() == null ? "" : right.getInitial();
        return a.compareTo(b);
    }
}
