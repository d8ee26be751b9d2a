/*
 * Collapse key of the pay keyboard on the confirm-new-password screen: sets the keyboard view to
 * GONE so it takes no layout space, and any digits already entered are left as they are.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyConfirmActivity;

/**
 * 修改支付密码（确认新密码）的支付键盘收起键：隐藏键盘。
 */
public final class ModifyConfirmBackClickListener implements View.OnClickListener {

    public final PayPasswdModifyConfirmActivity activity;

    public ModifyConfirmBackClickListener(PayPasswdModifyConfirmActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.keyboard.setVisibility(View.GONE);
    }
}
