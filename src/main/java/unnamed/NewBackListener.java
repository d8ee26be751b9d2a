/*
 * Click handler that hides the activity's payment keyboard by setting keyboardView to GONE; it
 * leaves the entered password slots untouched.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetNewActivity;

/**
 * 忘记支付密码（新密码）的支付键盘收起键：隐藏键盘。
 */
public final class NewBackListener implements View.OnClickListener {

    public final PayPasswdForgetNewActivity activity;

    public NewBackListener(PayPasswdForgetNewActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.keyboardView.setVisibility(View.GONE);
    }
}
