/*
 * Click listener that hides the keyboard view of the password confirmation activity by setting it
 * to GONE, which also frees its layout space.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetConfirmActivity;

public final class HideOnClickListener implements View.OnClickListener {
	public final PayPasswdSetConfirmActivity activity;

	public HideOnClickListener(PayPasswdSetConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.keyboardView.setVisibility(View.GONE);
	}
}
