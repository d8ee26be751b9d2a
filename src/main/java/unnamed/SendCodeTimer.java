/*
 * Counts down 60 seconds in 1-second ticks on a TextView. Each tick disables the view and shows
 * the remaining seconds, and at the end the view is re-enabled with a resend label.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvorix.repair.R;

import java.util.Locale;

/**
 * 验证码发送后的60秒倒计时，倒计时期间按钮不可点
 */
public class SendCodeTimer extends CountDownTimer
{
    public final TextView view;

    public SendCodeTimer(TextView view)
    {
        super(60000L, 1000L);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        view.setEnabled(false);
        // Integer division drops the fraction, so 59400 ms left shows as 59.
        view.setText(String.format(Locale.CHINA, view.getContext().getString(R.string.resend_sms_timeout), millisUntilFinished / 1000L));
    }

    @Override
    public void onFinish()
    {
        view.setEnabled(true);
        view.setText(R.string.click_to_resend);
    }
}
