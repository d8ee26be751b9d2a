/*
 * Click handler for the keyboard close key on the pay-password confirm screen: it sets the
 * keyboard view to GONE, which hides it and frees its layout space, and leaves any entered digits
 * as they are.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetConfirmActivity;

/**
 * 忘记支付密码（确认新密码）的支付键盘收起键：隐藏键盘。
 */
public final class ConfirmBackListener implements View.OnClickListener {

    public final PayPasswdForgetConfirmActivity activity;

    public ConfirmBackListener(PayPasswdForgetConfirmActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.keyboardView.setVisibility(View.GONE);
    }
}
