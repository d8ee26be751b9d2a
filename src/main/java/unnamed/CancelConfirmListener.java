package unnamed;

import android.util.Log;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 售后列表取消售后的确定按钮：取消售后单，成功后发出售后单变化事件刷新该项
 */
public final class CancelConfirmListener implements OnDialogButtonClickListener<MessageDialog>, Callback<BaseResponse> {
    public final int kind;

    public final AfterSaleCancelCallback callback;

    public final AfterSaleOrder order;

    public CancelConfirmListener(int kind, AfterSaleCancelCallback callback, AfterSaleOrder order) {
        this.kind = kind;
        this.callback = callback;
        this.order = order;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        AfterSaleNoRequest request = new AfterSaleNoRequest();
        request.setAfterSaleNo(order.getAfterSaleNo());

        callback.activity.showLoading();
        ApiClient.getMallApi().cancelAfterSaleOrder(request).enqueue(this);
        return false;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        callback.activity.dismissLoadingDialog();
        if (response.isSuccessful() && response.body().isOkey()) {
            ToastUtils.show("已取消售后申请");
            EventBus.getDefault().post(new AfterSaleChangedEvent(order.getAfterSaleNo()));
        } else if (response.isSuccessful()) {
            ToastUtils.show(response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, callback.activity, false);
        } else {
            ToastUtils.show("取消售后失败");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e("Repair", "Cancel after-sale failed.", t);
        callback.activity.dismissLoadingDialog();
        ToastUtils.show("取消售后失败");
    }
}
