/*
 * Handles the brand-list response for the pin-definition page. On success it fills the brand
 * adapter and builds the index bar's letters from the brands' initials in the order first seen. It
 * also wires letter changes to scroll the list and sets the loading layout to empty or content. On
 * a business failure it stores the server message as the loading layout's tag and shows the error
 * status. An HTTP login redirect goes to the redirect helper, while other HTTP errors and network
 * failures show the error status.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.document.activity.EcuPinDefinitionActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 针脚定义：品牌列表回调，填充品牌与字母索引
 */
public final class BrandsCallback implements Callback<ApiResponse<BrandListData>>
{
    public final EcuPinDefinitionActivity activity;

    public BrandsCallback(EcuPinDefinitionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<BrandListData>> call, Response<ApiResponse<BrandListData>> response)
    {
        if (response.isSuccessful() && response.body().isOkey())
        {
            BrandListData data = response.body().getData();
            // A null payload passes null to the helper instead of being dereferenced; the adapter,
            // the loop and the empty check all use the helper's result.
            List<VehicleBrand> brands = RepairHelper.nullToEmptyList(data != null ? data.getBrands() : null);
            activity.brandAdapter.b(brands);

            ArrayList<String> initials = new ArrayList<String>();
            for (VehicleBrand brand : brands)
            {
                // The contains check keeps only the first occurrence of each initial; for example,
                // brands with initials A, A, B give the index A, B.
                if (!initials.contains(brand.getInitial()))
                {
                    initials.add(brand.getInitial());
                }
            }
            activity.indexLayout.getIndexBar().setIndexsList(initials);
            activity.indexLayout.getIndexBar().setIndexChangeListener(new IndexScrollListener(activity.brandLayoutManager));
            // Status 5 is used when there are no brands, and status 2 when there is content.
            activity.brandLoading.switchStatus(RepairHelper.isEmptyCollection(brands) ? 5 : 2);
        }
        else if (response.isSuccessful())
        {
            // The tag is set before the switch so it is already in place when status 3 is shown.
            activity.brandLoading.tag = response.body().getError();
            activity.brandLoading.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.brandLoading.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<BrandListData>> call, Throwable t)
    {
        Log.e("Repair", "Fetch document brands failed.", t);
        activity.brandLoading.switchStatus(3);
    }
}
