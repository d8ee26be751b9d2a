/*
 * Text watcher that asks the forgot-password screen to recompute its next-step button after every
 * edit; the type code picks the reaction, and codes 0 and 1 both do the same refresh.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvorix.repair.ui.account.activity.PasswordForgetActivity;

/**
 * 找回密码页输入变化时刷新下一步按钮状态
 */
public final class ForgetStepTextWatcher implements TextWatcher
{
    /**
     * Must be a PasswordForgetActivity whenever type is 0 or 1, because afterTextChanged casts it.
     */
    public final Object target;

    public final int type;

    public ForgetStepTextWatcher(Object target, int type)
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
        switch (type)
        {
            case 0:
                ((PasswordForgetActivity) target).updateNextButtonState();
                break;
            case 1:
                ((PasswordForgetActivity) target).updateNextButtonState();
                break;
            // Any other type code ignores edits.
            default:
                break;
        }
    }
}
