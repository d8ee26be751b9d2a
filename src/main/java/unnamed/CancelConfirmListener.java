/*
 * Handles the confirm button of the cancel-after-sale dialog. It builds a request carrying the
 * order's after-sale number, shows loading on the callback's activity, and enqueues the cancel
 * call with a RetrofitCallbackHandler keyed by that same number.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * 售后列表取消售后的确定按钮：取消售后单，结果交给 RetrofitCallbackHandler 刷新该项
 */
public final class CancelConfirmListener implements OnDialogButtonClickListener<MessageDialog> {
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
        ApiClient.getMallApi().cancelAfterSaleOrder(request).enqueue(new RetrofitCallbackHandler(2, callback.activity, order.getAfterSaleNo()));
        // Returning false means DialogX does not intercept the click, so the dialog is dismissed
        // while the request runs.
        return false;
    }
}
