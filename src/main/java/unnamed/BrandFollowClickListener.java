package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.adapter.BrandFollowAdapter;

/**
 * 关注品牌列表：点击切换该品牌的选中状态
 */
public final class BrandFollowClickListener implements View.OnClickListener {
    public final BrandFollowAdapter adapter;
    public final VehicleBrand brand;

    public BrandFollowClickListener(BrandFollowAdapter adapter, VehicleBrand brand) {
        this.adapter = adapter;
        this.brand = brand;
    }

    @Override
    public final void onClick(View view) {
        brand.setSelected(!brand.isSelected());
        adapter.notifyDataSetChanged();
    }
}
