/*
 * 发送短信验证码前的人机校验对话框。原为第三方图形校验服务，此处是替身：用户点“确定”即视为校验通过，
 * 生成一次性票据交给 Listener；点“取消”则什么也不做。
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.UUID;

/**
 * 验证码校验对话框
 */
public final class VerificationCodeDialog
{
    /**
     * 校验通过回调
     */
    public interface Listener
    {
        /**
         * code is a newly generated random UUID string, so it differs on every confirmation.
         */
        void onSuccess(String code);
    }

    public final Activity activity;

    public final Listener listener;

    public VerificationCodeDialog(Activity activity, Listener listener)
    {
        this.activity = activity;
        this.listener = listener;
    }

    public void show()
    {
        // Each call builds and shows a new dialog with fixed text. Cancel has a null listener, so
        // it only closes the dialog, which AlertDialog does for any button.
        new AlertDialog.Builder(activity)
                .setMessage("发送验证码前请确认操作")
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // listener is used without a null check, so it must be set before the user
                        // can press confirm.
                        listener.onSuccess(UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
