/*
 * Handles a click on an option in a grouped list of SKU sections. The clicked option is taken from
 * the section passed as data at childPosition and recorded as the choice in the activity's
 * skuGroups, and then the list is redrawn. The activity's selectedSku is then recomputed from
 * skuList and skuGroups, shown in view and used to refresh the price. The kind value tells the
 * SKU dialog (0) from the SKU popup; both branches do the same work.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.ui.mall.adapter.GoodsSkuSectionAdapter;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;

public final class SkuOptionClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener {
    /**
     * 0 for the SKU dialog and any other value for the SKU popup; both are shown over the goods
     * detail activity, which is taken as the top activity.
     */
    public final int kind;
    public final OnBindView target;
    /**
     * The adapter drawing the sections, redrawn in full after each choice.
     */
    public final GoodsSkuSectionAdapter adapter;
    public final View view;

    public SkuOptionClickListener(OnBindView target, GoodsSkuSectionAdapter adapter, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onChildClick(GroupedRecyclerViewAdapter goodsSkuSectionAdapter, HelperRecyclerViewHolder helperRecyclerViewHolder, int groupPosition, int childPosition, Object data) {
        int kind = this.kind;
        View view = this.view;
        RecyclerView.Adapter adapter = this.adapter;
        OnBindView onBindView = this.target;
        switch (kind) {
            case 0:
                SkuProp goodsSkuSection = (SkuProp) data;
                SkuValue goodsSkuItem = goodsSkuSection.values.get(childPosition);
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) BaseDialog.getTopActivity();
                // Records the choice before the redraw and before selectSku reads skuGroups, so
                // both see the new option.
                RepairHelper.selectSkuValue(goodsDetailActivity.skuGroups, goodsSkuSection, goodsSkuItem);
                adapter.notifyDataSetChanged();
                goodsDetailActivity.selectedSku = RepairHelper.selectSku(goodsDetailActivity.skuList, goodsDetailActivity.skuGroups);
                // selectedSku is stored first and then shown and priced, so the activity's field
                // and the screen agree.
                goodsDetailActivity.bindSelectedSku(view, goodsDetailActivity.selectedSku);
                goodsDetailActivity.refreshPrice(goodsDetailActivity.selectedSku);
                return;
            default:
                SkuProp goodsSkuSection2 = (SkuProp) data;
                SkuValue goodsSkuItem2 = goodsSkuSection2.values.get(childPosition);
                GoodsDetailActivity goodsDetailActivity2 = (GoodsDetailActivity) BaseDialog.getTopActivity();
                RepairHelper.selectSkuValue(goodsDetailActivity2.skuGroups, goodsSkuSection2, goodsSkuItem2);
                adapter.notifyDataSetChanged();
                goodsDetailActivity2.selectedSku = RepairHelper.selectSku(goodsDetailActivity2.skuList, goodsDetailActivity2.skuGroups);
                goodsDetailActivity2.bindSelectedSku(view, goodsDetailActivity2.selectedSku);
                goodsDetailActivity2.refreshPrice(goodsDetailActivity2.selectedSku);
                return;
        }
    }
}
