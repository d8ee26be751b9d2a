/*
 * Dialog on the shared confirm layout that says a wallet payment password is needed and offers to
 * open wallet settings. The caller must assign message, the action being attempted, after
 * construction and before the dialog is first shown, because onCreate builds the text from it
 * once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.wallet.activity.WalletSettingActivity;

/**
 * 提现前须设置支付密码：说明原因，确定后进入钱包的支付管理页面
 */
public final class WithdrawDialog extends Dialog
{
    public Activity activity;

    public String message;

    public WithdrawDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_core_confirm);
        // Color 0 is transparent, so the layout's own background replaces the default window
        // background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) findViewById(R.id.tv_core_dialog_title)).setText("设置支付密码");
        ((TextView) findViewById(R.id.tv_core_dialog_message)).setText(message + "前，请先设置钱包支付密码。");
        ((TextView) findViewById(R.id.tv_core_dialog_confirm)).setText("去设置");
        findViewById(R.id.tv_core_dialog_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        findViewById(R.id.tv_core_dialog_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismisses first, then starts the settings screen from the activity rather than
                // from the dialog.
                dismiss();
                activity.startActivity(new Intent(activity, WalletSettingActivity.class));
            }
        });
    }
}
