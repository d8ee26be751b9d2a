/*
 * Watches a PIN box on a pay-password screen. Each time an edit leaves that box holding exactly
 * one character, it joins the trimmed text of all six boxes of sourceActivity and hands it to
 * targetActivity. mode picks which screen classes both activities are cast to: 0 forget-new, 1
 * modify-check, 2 modify-confirm, anything else set-confirm. Modes 0 to 2 deliver through
 * onPasswordEntered, the rest through confirmPassword; beforeTextChanged and onTextChanged do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetNewActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyCheckActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyConfirmActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetConfirmActivity;

public final class PinTextWatcher implements TextWatcher {
    /**
     * Must match the real classes of both activities, since each case casts them and a mismatch
     * throws ClassCastException.
     */
    public final int mode;
    public final ToolbarActivity sourceActivity;
    public final ToolbarActivity targetActivity;

    public PinTextWatcher(ToolbarActivity sourceActivity, ToolbarActivity targetActivity, int mode) {
        this.mode = mode;
        this.sourceActivity = sourceActivity;
        this.targetActivity = targetActivity;
    }

    // No-op handlers for the unused text change callbacks of each mode
    private final void beforeForgetNewChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeModifyCheckChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeModifyConfirmChanged(CharSequence sequence, int start, int count, int after) {}

    private final void beforeSetConfirmChanged(CharSequence sequence, int start, int count, int after) {}

    private final void onForgetNewChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onModifyCheckChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onModifyConfirmChanged(CharSequence sequence, int start, int before, int count) {}

    private final void onSetConfirmChanged(CharSequence sequence, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        String pin = "";
        switch (mode) {
            case 0:
                // Deleting a digit (length 0) or pasting several characters does not fire. No
                // check is made that all six boxes are filled, so after 7 goes into the first box
                // with the other five empty the target receives "7".
                if (editable.toString().length() == 1) {
                    for (int i = 0; i < 6; i++) {
                        // The PIN is built up from an empty string, reading boxes 0 to 5 in order.
                        pin = new StringBuilder(pin).append(((PayPasswdForgetNewActivity) this.sourceActivity).passwordViews[i].getText().toString().trim()).toString();
                    }
                    ((PayPasswdForgetNewActivity) this.targetActivity).onPasswordEntered(pin);
                    return;
                }
                return;
            case 1:
                if (editable.toString().length() == 1) {
                    for (int i2 = 0; i2 < 6; i2++) {
                        pin = new StringBuilder(pin).append(((PayPasswdModifyCheckActivity) this.sourceActivity).passwordBoxes[i2].getText().toString().trim()).toString();
                    }
                    PayPasswdModifyCheckActivity checkActivity = (PayPasswdModifyCheckActivity) this.targetActivity;
                    checkActivity.onPasswordEntered(pin);
                    return;
                }
                return;
            case 2:
                if (editable.toString().length() == 1) {
                    for (int i3 = 0; i3 < 6; i3++) {
                        pin = new StringBuilder(pin).append(((PayPasswdModifyConfirmActivity) this.sourceActivity).passwordBoxes[i3].getText().toString().trim()).toString();
                    }
                    ((PayPasswdModifyConfirmActivity) this.targetActivity).onPasswordEntered(pin);
                    return;
                }
                return;
            default:
                if (editable.toString().length() == 1) {
                    for (int i4 = 0; i4 < 6; i4++) {
                        pin = new StringBuilder(pin).append(((PayPasswdSetConfirmActivity) this.sourceActivity).passwordViews[i4].getText().toString().trim()).toString();
                    }
                    ((PayPasswdSetConfirmActivity) this.targetActivity).confirmPassword(pin);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int mode = this.mode;
    }
}
