/*
 * When the message push switch is tapped, sends the push profile update with the switch's new
 * checked state and passes the current custom-push setting through unchanged.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.setting.activity.PushProfileActivity;

/**
 * 消息推送开关：按开关的新状态提交推送设置
 */
public final class MessagePushClickListener implements View.OnClickListener
{
    public final PushProfileActivity activity;

    public MessagePushClickListener(PushProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.updatePushProfile(activity.messagePushSwitch.isChecked(), activity.pushProfile.isCustomPushEnable());
    }
}
