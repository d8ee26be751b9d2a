/*
 * Text watcher for the login page that calls refreshLoginButton after every edit to a watched
 * field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

/**
 * 登录页输入变化时刷新登录按钮状态
 */
public final class InputTextWatcher implements TextWatcher
{
    public final Object target;

    public final int type;

    public InputTextWatcher(Object target, int type)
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
        // Types 0 and 1 run the same refresh, so they only tell the fields apart; any other type
        // is ignored, and target must be an AccountLoginActivity.
        switch (type)
        {
            case 0:
                ((AccountLoginActivity) target).refreshLoginButton();
                break;
            case 1:
                ((AccountLoginActivity) target).refreshLoginButton();
                break;
            default:
                break;
        }
    }
}
