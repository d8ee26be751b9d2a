/*
 * Serves as both the confirm-button listener and the Retrofit callback for cancelling an order.
 * The click builds a request from the activity's order number, shows the loading dialog and
 * enqueues itself. Every reply path dismisses the loading dialog first. Success toasts and reloads
 * the order detail, and a not-OK body toasts the server error. A login redirect goes to
 * RepairHelper; any other HTTP or network failure shows a fixed failure toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情的取消订单确认：提交后重新加载订单
 */
public final class DialogOkHandler implements OnDialogButtonClickListener<MessageDialog>, Callback<BaseResponse>
{
    public final OrderDetailActivity activity;

    public final int index;

    public DialogOkHandler(OrderDetailActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v)
    {
        OrderRequest request = new OrderRequest();
        request.setOrderNo(activity.orderNo);

        activity.showLoadingDialog();
        // The same object receives the reply, so one instance covers both the click and the
        // result.
        ApiClient.getMallApi().cancelOrder(request).enqueue(this);
        return false;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        // Dismissed before branching, so every outcome clears the loading dialog, including the
        // redirect.
        activity.dismissLoadingDialog();

        if (response.isSuccessful() && response.body().isOkey())
        {
            ToastUtils.show("订单已取消");
            activity.loadOrderDetail();
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            ToastUtils.show(response.body().getError());
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, activity, false);
        }
        else
        {
            ToastUtils.show("取消订单失败");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        // onFailure covers network errors and exceptions raised before any response exists, and it
        // ends with the same toast as an unexplained HTTP failure.
        Log.e("Repair", "取消订单 failed.", t);
        activity.dismissLoadingDialog();
        ToastUtils.show("取消订单失败");
    }
}
