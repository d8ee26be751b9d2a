/*
 * Handles a click on a dialog button for one of two screens, picked by the action code. Action 0
 * treats the activity as an AppSettingActivity and starts a logout request behind a progress
 * dialog. Any other value treats it as an OrderDetailActivity and sends a confirm-receive request
 * for its order number. Both paths return false from onClick.
 */
package unnamed;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.setting.activity.AppSettingActivity;

public final class DialogButtonClickListener implements OnDialogButtonClickListener {
    public final ToolbarActivity activity;
    public final int action;

    public DialogButtonClickListener(ToolbarActivity toolbarActivity, int i) {
        this.action = i;
        this.activity = toolbarActivity;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        ToolbarActivity toolbarActivity = this.activity;
        switch (this.action) {
            case 0:
                AppSettingActivity appSettingActivity = (AppSettingActivity) toolbarActivity;
                appSettingActivity.showProgressDialog("正在退出...");
                ApiClient.getApi().logout().enqueue(new ResultCallback(6, appSettingActivity));
                return false;
            // Every non-zero action lands here, so in that case the activity must be an
            // OrderDetailActivity or the cast throws.
            default:
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) toolbarActivity;
                orderDetailActivity.showLoadingDialog();
                // The request carries only the activity's current order number.
                OrderRequest orderRequest = new OrderRequest();
                orderRequest.setOrderNo(orderDetailActivity.orderNo);
                ApiClient.getMallApi().confirmReceive(orderRequest).enqueue(new ResultCallback(27, orderDetailActivity));
                return false;
        }
    }
}
