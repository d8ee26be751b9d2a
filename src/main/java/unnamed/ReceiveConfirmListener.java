/*
 * Serves both as the confirm dialog's button listener and as the Retrofit callback of the request
 * it sends. The click sends the order number to the mall API's confirm-receipt call. The response
 * shows a toast and, on success, posts an OrderRefundEvent on the default EventBus.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ralsavia.widget.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表的确认收货确认：提交后通知订单列表刷新该订单
 */
public final class ReceiveConfirmListener implements OnDialogButtonClickListener<MessageDialog>, Callback<BaseResponse>
{
    public final int kind;

    public final BaseFragment fragment;

    public final OrderDetail order;

    public ReceiveConfirmListener(int kind, BaseFragment fragment, OrderDetail order)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v)
    {
        OrderRequest request = new OrderRequest();
        request.setOrderNo(order.getOrderNo());

        // Passing this routes the answer to onResponse and onFailure below.
        ApiClient.getMallApi().confirmReceive(request).enqueue(this);
        // Returning false lets the dialog close while the request carries on without it.
        return false;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
    {
        // Checks run in this order: business success, business error, login redirect, then any
        // other HTTP failure.
        if (response.isSuccessful() && response.body().isOkey())
        {
            ToastUtils.show("已确认收货");
            // Subscribers receive the number of the order that changed.
            EventBus.getDefault().post(new OrderRefundEvent(order.getOrderNo()));
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            ToastUtils.show(response.body().getError());
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            // false is passed here, while the preload callback passes true to the same helper.
            RepairHelper.handleHttpRedirect(response, fragment.getActivity(), false);
        }
        else
        {
            ToastUtils.show("确认收货失败");
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t)
    {
        // A network failure or exception is logged with its throwable, and the user sees the same
        // toast as for an HTTP failure.
        Log.e("Repair", "确认收货 failed.", t);
        ToastUtils.show("确认收货失败");
    }
}
