/*
 * Collapse key of the pay keyboard on the new-password screen: sets the keyboard view to GONE,
 * leaving the filled password boxes unchanged.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyNewActivity;

/**
 * 修改支付密码（新密码）的支付键盘收起键：隐藏键盘。
 */
public final class ModifyNewBackClickListener implements View.OnClickListener {

    public final PayPasswdModifyNewActivity activity;

    public ModifyNewBackClickListener(PayPasswdModifyNewActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.keyboard.setVisibility(View.GONE);
    }
}
