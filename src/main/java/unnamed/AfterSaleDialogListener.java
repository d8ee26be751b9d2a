package unnamed;

import android.util.Log;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 售后详情对话框确定按钮：kind 为 1 时取消售后，为 0 时确认收货，成功后重新加载详情
 */
public final class AfterSaleDialogListener implements OnDialogButtonClickListener<MessageDialog>, Callback<BaseResponse> {
    public final AfterSaleDetailActivity activity;

    public final int kind;

    public AfterSaleDialogListener(AfterSaleDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        AfterSaleNoRequest request = new AfterSaleNoRequest();
        request.setAfterSaleNo(activity.afterSaleNo);

        activity.showLoading();
        if (kind == 1) {
            ApiClient.getMallApi().cancelAfterSaleOrder(request).enqueue(this);
        } else {
            ApiClient.getMallApi().confirmAfterSaleReceive(request).enqueue(this);
        }
        return false;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        activity.dismissLoadingDialog();
        if (response.isSuccessful() && response.body().isOkey()) {
            ToastUtils.show(kind == 1 ? "已取消售后申请" : "已确认收货");
            activity.loadDetail();
        } else if (response.isSuccessful()) {
            ToastUtils.show(response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
        } else {
            ToastUtils.show("操作失败");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e("Repair", "After-sale action failed.", t);
        activity.dismissLoadingDialog();
        ToastUtils.show("操作失败");
    }
}
