/*
 * Collects a six-digit payment password from six single-character boxes and passes it to
 * PasswordInputListener. mode picks which activity's box array is read: 0 casts to
 * PayPasswdForgetConfirmActivity, 1 to PayPasswdModifyNewActivity, and any other value to
 * PayPasswdSetActivity, so sourceActivity must be of the matching type or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetConfirmActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyNewActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdSetActivity;

/**
 * 第六个密码格填入后，拼出六位密码交给页面。
 * mode：0 忘记支付密码（确认新密码），1 修改支付密码（新密码），2 设置支付密码。
 */
public final class PasswordInputWatcher implements TextWatcher {
    public final int mode;
    public final ToolbarActivity sourceActivity;
    public final PasswordInputListener listener;

    public PasswordInputWatcher(ToolbarActivity sourceActivity, PasswordInputListener listener, int mode) {
        this.mode = mode;
        this.sourceActivity = sourceActivity;
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Acts only when the watched box holds exactly one character; clearing a box (length 0)
        // sends nothing.
        if (editable.toString().length() != 1) {
            return;
        }

        TextView[] boxes;
        switch (mode) {
            case 0:
                boxes = ((PayPasswdForgetConfirmActivity) sourceActivity).passwordViews;
                break;
            case 1:
                boxes = ((PayPasswdModifyNewActivity) sourceActivity).passwordBoxes;
                break;
            default:
                boxes = ((PayPasswdSetActivity) sourceActivity).passwordBoxes;
                break;
        }

        StringBuilder pin = new StringBuilder();
        // The array needs at least six boxes; each is trimmed, so empty boxes add nothing and the
        // joined value can be shorter than six.
        for (int i = 0; i < 6; i++) {
            pin.append(boxes[i].getText().toString().trim());
        }
        listener.onPasswordEntered(pin.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
