/*
 * Loads the after-sale package list through a Retrofit callback and fills the activity's package
 * list and status view with the result. A successful reply with exactly one package shows that
 * package's track records under a fixed toolbar title. Any other count shows the package list,
 * with a click listener on its items. Server-side errors, login redirects and transport failures
 * each take their own branch. The callback writes straight into the activity's public statusView
 * and packList fields, so both must exist before the request completes.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.AfterSalePackAdapter;
import com.ixvorix.repair.ui.mall.adapter.AfterSalePackTrackAdapter;
import com.ixvorix.repair.ui.mall.aftersale.AfterSalePackListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 物流快递数据加载回调接口回调
 *
 */
public final class AfterSalePackLoadCallback implements Callback<ApiResponse<AfterSalePackList>>
{
    /**
     * Target activity; every branch reads or writes its statusView or packList, so this is never
     * left null by the constructor.
     */
    public final AfterSalePackListActivity activity;

    /**
     * 构造函数
     *
     * @param activity
     */
    public AfterSalePackLoadCallback(AfterSalePackListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ApiResponse<AfterSalePackList>> call, Throwable t)
    {
        // Transport failures such as no network or timeouts end here; they are logged with the
        // throwable and shown as the same status 3 used by the other error branches.
        Log.e("Repair", "Load data failed.", t);
        activity.statusView.switchStatus(3);
    }

    @Override
    public final void onResponse(Call<ApiResponse<AfterSalePackList>> call, Response<ApiResponse<AfterSalePackList>> response)
    {
        // isSuccessful is tested before body() is read, so error replies never reach the data
        // branch.
        if (response.isSuccessful() && response.body().isOkey())
        {
            AfterSalePackList packList = (AfterSalePackList) response.body().getData();
            int initialIndex = AfterSalePackListActivity.INITIAL_INDEX;
            List<LogisticsPackage> dataList = packList.getList();

            // 如果只有一个物流包,直接展示其流转记录
            if (dataList.size() == 1)
            {
                activity.setToolbarTitle("\u7269\u6d41\u8f68\u8ff9");
                List<TrackRecord> trackList = dataList.get(0).getTrackItems();

                AfterSalePackTrackAdapter adapter = new AfterSalePackTrackAdapter(R.layout.item_after_sale_package_track, activity, trackList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.packList.setLayoutManager(layoutManager);
                activity.packList.setAdapter(adapter);
            }
            else
            {
                BaseRecyclerViewAdapter adapter = new AfterSalePackAdapter(R.layout.item_after_sale_package, activity, dataList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.packList.setLayoutManager(layoutManager);
                activity.packList.setAdapter(adapter);
                // The click listener is attached only in the multi-package branch; the
                // single-package track view has no item click handling.
                adapter.setOnItemClickListener(new CategoryClickListener(1, activity, adapter));
            }

            // The content status is set only after an adapter is in place, in both branches.
            activity.statusView.switchStatus(2);
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            // The server's error text is stored on the status view before it switches to the error
            // status.
            activity.statusView.tag = response.body().getError();
            activity.statusView.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            // Any other unsuccessful reply shows the error status without a message.
            activity.statusView.switchStatus(3);
        }
    }
}
