/*
 * Confirm-button handler for dialogs on the after-sale detail page. It builds a request from the
 * page's after-sale number, shows the loading view, then enqueues one of two calls chosen by kind.
 * The reply goes to ResultCallback in mode 5 or to AccountDetailCallback in mode 4. Returning
 * false from onClick lets DialogX close the dialog as usual.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;

/**
 * 售后详情对话框确定按钮：kind 为 1 时取消售后（结果交给 ResultCallback），为 0 时确认收货（结果交给 AccountDetailCallback）
 */
public final class AfterSaleDialogListener implements OnDialogButtonClickListener<MessageDialog> {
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
            ApiClient.getMallApi().cancelAfterSaleOrder(request).enqueue(new ResultCallback(5, activity));
        } else {
            ApiClient.getMallApi().confirmAfterSaleReceive(request).enqueue(new AccountDetailCallback(4, activity));
        }
        return false;
    }
}
