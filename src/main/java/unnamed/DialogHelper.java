/*
 * Adds nothing to SendCodeTimer; it only passes the text view to the parent constructor.
 */
package unnamed;

import android.widget.TextView;

/**
 * 找回密码页的验证码倒计时（同 SendCodeTimer）
 */
public final class DialogHelper extends SendCodeTimer
{
    public DialogHelper(TextView view)
    {
        super(view);
    }
}
