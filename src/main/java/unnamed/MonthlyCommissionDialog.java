/*
 * Confirmation dialog for withdrawing one month's commission. It shows a question that includes
 * the commission's month and a notice that includes the app name. Cancel only dismisses. Confirm
 * dismisses, shows loading on the activity and sends a withdraw request for the commission id. The
 * activity and commission fields must be set before the dialog is created, because onCreate and
 * the confirm handler both read them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.activity.BaseActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;

public final class MonthlyCommissionDialog extends BaseLayoutDialog {

    /**
     * 页面
     */
    public MonthlyCommissionActivity activity;

    /**
     * 月佣金
     */
    public MonthlyCommission commission;

    /**
     * 构造函数
     */
    public MonthlyCommissionDialog(Context context) {
        super(context);
    }

    /**
     * 布局文件
     */
    @Override
    public int getLayoutId() {
        return 2131493056;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appName = context.getString(R.string.app_name);
        // Asks whether the user is sure they want to withdraw that month's commission.
        String message = "你确定要申请提现" + commission.getMonth() + "佣金吗?";
        // Tells the user that the real name on the app wallet must match the name on their WeChat
        // real-name check.
        String description = CollectionUtils.concatThree("请确保", appName, "钱包实名认证的真实姓名和微信实名认证的用户名是一样的。");

        TextView messageView = findViewById(2131297939);
        messageView.setText(message);

        TextView descriptionView = findViewById(2131297938);
        descriptionView.setText(description);

        TextView cancelView = findViewById(2131297936);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView confirmView = findViewById(2131297937);
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

                // The fields are read again at click time, so values assigned after onCreate are
                // the ones sent.
                BaseActivity activity = MonthlyCommissionDialog.this.activity;
                MonthlyCommission commission = MonthlyCommissionDialog.this.commission;

                activity.showLoading(2131886473);

                CommissionWithdrawRequest request = new CommissionWithdrawRequest();
                request.setMonthlyCommissionId(commission.getId());
                // The reply goes to RetrofitCallbackHandler, built with kind 8, the activity and
                // the same commission.
                ApiClient.getApiService().applyWithdrawMonthlyCommission(request).enqueue(new RetrofitCallbackHandler(8, activity, commission));
            }
        });
    }
}
