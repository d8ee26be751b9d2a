/*
 * Click listener that hides the pay keyboard of the pay-password activity.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyCheckActivity;

public final class PayPasswdHideListener implements View.OnClickListener {
    public final PayPasswdModifyCheckActivity activity;

    public PayPasswdHideListener(PayPasswdModifyCheckActivity payPasswdModifyCheckActivity) {
        this.activity = payPasswdModifyCheckActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // GONE also takes the view out of layout, so the surrounding views reclaim its space.
        this.activity.keyboard.setVisibility(View.GONE);
    }
}
