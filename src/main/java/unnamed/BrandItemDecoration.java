/*
 * Section-header decoration for the pin-definition brand list that titles each adapter position
 * with that brand's initial.
 */
package unnamed;

import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;
import com.ralsavia.widget.indexbar.NormalDecoration;

/**
 * 针脚定义品牌列表的首字母分组标题
 */
public final class BrandItemDecoration extends NormalDecoration
{
    public final EcuPinDefinitionActivity activity;

    public final int kind;

    public BrandItemDecoration(EcuPinDefinitionActivity activity, int kind)
    {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public String getSectionTitle(int position)
    {
        // Positions at or beyond the adapter's item count get a null title instead of an
        // out-of-range lookup.
        if (position >= activity.brandAdapter.getItemCount())
        {
            return null;
        }
        return ((VehicleBrand) activity.brandAdapter.getItem(position)).getInitial();
    }
}
