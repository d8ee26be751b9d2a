/*
 * Handles the reply to a maintenance field request for one VIN detail field, and hides the loading
 * indicator first on every path. When the body is ok, it copies the image link from the returned
 * field whose id matches, marks the field loaded, then shows a no-data toast or opens a one-image
 * preview. A non-ok body shows the server error text. Replies that isLoginRedirect accepts go to
 * handleHttpRedirect. Any other failure shows a load-failed toast.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vin.activity.VinDetailActivity;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 维修项目字段的图片回调：记下图片地址后打开大图
 */
public final class VinFieldCallback implements Callback<ApiResponse<CategoryInfo>>
{
    public final VinDetailActivity activity;

    public final CategoryInfo category;

    public final CategoryField field;

    public final int type;

    public VinFieldCallback(VinDetailActivity activity, CategoryInfo category, CategoryField field, int type)
    {
        this.activity = activity;
        this.category = category;
        this.field = field;
        this.type = type;
    }

    @Override
    public void onResponse(Call<ApiResponse<CategoryInfo>> call, Response<ApiResponse<CategoryInfo>> response)
    {
        activity.dismissLoading();
        if (response.isSuccessful() && response.body().isOkey())
        {
            CategoryInfo data = response.body().getData();
            List<CategoryField> fields = data != null ? data.getFields() : null;
            if (fields != null)
            {
                // Each matching id overwrites the link, so with duplicate ids the last one wins.
                // If nothing matches, the field's existing link is kept.
                for (CategoryField loaded : fields)
                {
                    if (loaded != null && loaded.getId() == field.getId())
                    {
                        field.setImgLinkUrl(loaded.getImgLinkUrl());
                    }
                }
            }
            // Set before the blank check, so a field with no link still counts as loaded.
            field.setLoaded(true);
            if (RepairHelper.isBlank(field.getImgLinkUrl()))
            {
                activity.showToast("当前没有数据");
                return;
            }
            ImageViewer.openPreview2(0, activity, Arrays.asList(new String[] {field.getImgLinkUrl()}));
        }
        else if (response.isSuccessful())
        {
            activity.showToast(response.body().getError());
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.showToast("加载失败");
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<CategoryInfo>> call, Throwable t)
    {
        Log.e("Repair", "Fetch vin field failed.", t);
        activity.dismissLoading();
        activity.showToast("加载失败");
    }
}
