/*
 * Handles taps in the two lists of the ECU pin-definition page, chosen by type. Type 0 stores the
 * tapped brand and, if it is not null, shows its name and loads its series, then opens and unlocks
 * the right-hand drawer. Any other type builds a folder item with id 0 named after the tapped
 * series. It then opens the document list for that series and the category found for it.
 */
package unnamed;

import android.view.Gravity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;

/**
 * 针脚定义列表点击：0 选品牌并打开车系抽屉，1 选车系并打开资料列表
 */
public final class AdapterClickListener implements OnItemClickListener
{
    public final EcuPinDefinitionActivity activity;

    public final int type;

    public AdapterClickListener(EcuPinDefinitionActivity activity, int type)
    {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(int position)
    {
        if (type == 0)
        {
            activity.selectedBrand = (VehicleBrand) activity.brandAdapter.getItem(position);
            if (activity.selectedBrand != null)
            {
                activity.hintView.setText(activity.selectedBrand.getName());
                activity.loadSeries();
            }
            // The drawer opens even when the tapped brand is null.
            activity.drawerLayout.openDrawer(Gravity.RIGHT);
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
            return;
        }
        VehicleSeries series = (VehicleSeries) activity.seriesAdapter.getItem(position);
        ProductItem folder = new ProductItem();
        folder.setId(0);
        folder.setName(series.getName());
        Navigator.openDocumentList(activity, series, FreeItemHolder.find(activity.category, series.getCategoryId()), folder);
    }
}
