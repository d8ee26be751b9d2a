/*
 * Hides the pay keyboard of PayPasswdSetActivity when its collapse key is clicked.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetActivity;

/**
 * 设置支付密码的支付键盘收起键：隐藏键盘。
 */
public final class PasswdSetBackClickListener implements View.OnClickListener {

    public final PayPasswdSetActivity activity;

    public PasswdSetBackClickListener(PayPasswdSetActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // GONE rather than INVISIBLE, so the keyboard also stops taking layout space.
        this.activity.keyboard.setVisibility(View.GONE);
    }
}
