/*
 * Field click listener for the VIN maintenance item adapter. It keeps a reference to its VIN
 * detail activity as the owner.
 */
package unnamed;

import com.ixvorix.repair.ui.vin.activity.VinDetailActivity;
import com.ixvorix.repair.ui.vin.adapter.VinMaintItemFieldAdapter;

/**
 * VIN 详情的字段点击监听，持有详情页面
 */
public final class VinDetailFieldClickListener implements VinMaintItemFieldAdapter.OnFieldClickListener
{
    public final VinDetailActivity owner;

    public VinDetailFieldClickListener(VinDetailActivity owner)
    {
        this.owner = owner;
    }
}
