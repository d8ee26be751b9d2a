/*
 * Click handler on a brand row in the follow-brand list. It flips the brand's selected flag,
 * redraws the list, then collects every selected brand in the adapter. The ids of those brands are
 * submitted, together with the activity's category id, as the full followed set. The selected
 * brands also go into a BrandList that is passed to the Retrofit callback handler with code 6 and
 * the activity.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.adapter.BrandFollowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注品牌列表：点击切换该品牌的选中状态，再把分类下选中的品牌作为关注的品牌提交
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
        // Toggling before the scan makes the clicked brand's new state part of the submitted set.
        brand.setSelected(!brand.isSelected());
        adapter.notifyDataSetChanged();

        // The adapter's context must be a FollowBrandActivity, or this cast throws
        // ClassCastException.
        FollowBrandActivity activity = (FollowBrandActivity) adapter.mContext;
        List<VehicleBrand> followed = new ArrayList<>();
        List<Integer> brandIds = new ArrayList<>();
        for (Object item : adapter.items) {
            if (((VehicleBrand) item).isSelected()) {
                followed.add((VehicleBrand) item);
                brandIds.add(((VehicleBrand) item).getId());
            }
        }
        BrandList multiBrand = new BrandList();
        multiBrand.setBrands(followed);
        FollowBrandsRequest request = new FollowBrandsRequest();
        request.setCategoryId(activity.category.id);
        request.setBrandIds(brandIds);
        activity.showLoading();
        ApiClient.getApiService().followBrands(request).enqueue(new RetrofitCallbackHandler(6, activity, multiBrand));
    }
}
