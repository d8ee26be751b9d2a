/*
 * Text watcher that, after each edit, tells one form page to recheck its submit or next button.
 * type picks which page class target is cast to and which method runs. The before and on callbacks
 * do nothing, so the refresh always sees the finished text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvorix.repair.ui.account.activity.PasswordModifyActivity;
import com.ixvorix.repair.ui.account.activity.PasswordRegisterActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdForgetCheckActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyVerifyActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletAuthenticationActivity;

/**
 * 输入变化时刷新提交按钮状态
 */
public final class InputStateWatcher implements TextWatcher
{
    public final Object target;

    public final int type;

    public InputStateWatcher(Object target, int type)
    {
        this.target = target;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // type and target must match: type 0 needs a PasswordModifyActivity, type 5 a
        // WalletAuthenticationActivity, and so on. A wrong pair throws ClassCastException, while a
        // type outside 0 to 5 does nothing.
        switch (type)
        {
            case 0:
                ((PasswordModifyActivity) target).updateSubmitState();
                break;
            case 1:
                ((PasswordRegisterActivity) target).updateSubmitState();
                break;
            case 2:
                ((PayPasswdForgetCheckActivity) target).updateNextButton();
                break;
            case 3:
                ((PayPasswdModifyVerifyActivity) target).updateSubmitState();
                break;
            case 4:
                ((PhoneRegisterActivity) target).updateSubmitState();
                break;
            case 5:
                ((WalletAuthenticationActivity) target).updateView();
                break;
            default:
                break;
        }
    }
}
