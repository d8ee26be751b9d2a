package unnamed;

import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

import android.view.View;

/**
 * 规格弹框中点击规格值：选中该值，换成对应的规格并刷新弹框与价格
 */
public final class SkuChildClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener
{
    public final GoodsDetailActivity activity;

    public final GroupedRecyclerViewAdapter adapter;

    // 弹框视图
    public final View dialogView;

    public final int index;

    public SkuChildClickListener(GoodsDetailActivity activity, GroupedRecyclerViewAdapter adapter, View dialogView, int index)
    {
        this.activity = activity;
        this.adapter = adapter;
        this.dialogView = dialogView;
        this.index = index;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter groupedAdapter, HelperRecyclerViewHolder holder, int groupPosition,
            int childPosition, Object group)
    {
        SkuProp prop = (SkuProp) activity.skuGroups.get(groupPosition);
        SkuValue value = prop.values.get(childPosition);

        RepairHelper.selectSkuValue(activity.skuGroups, prop, value);

        SkuItem2 sku = RepairHelper.selectSku(activity.skuList, activity.skuGroups);
        if (sku != null)
        {
            activity.selectedSku = sku;
            activity.bindSelectedSku(dialogView, sku);
            activity.refreshPrice(sku);
        }

        adapter.notifyDataSetChanged();
    }
}
