/*
 * Supplies index-bar section titles: the title at an index is the initial of the vehicle brand at
 * that position in VehicleSeriesActivity.vehicleBrands.
 */
package unnamed;

import com.ralsavia.widget.indexbar.NormalDecoration;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;

final public class LetterDecoration extends NormalDecoration
{
    @Override
    public final String getSectionTitle(int index)
    {
        return VehicleSeriesActivity.vehicleBrands.get(index).getInitial();
    }
}
