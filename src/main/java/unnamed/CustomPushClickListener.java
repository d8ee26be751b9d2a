/*
 * Click handler for the custom push switch: it resends the push profile, keeping the stored
 * message push flag and taking the custom flag from the switch.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.setting.activity.PushProfileActivity;

/**
 * 个性化推送开关：按开关的新状态提交推送设置
 */
public final class CustomPushClickListener implements View.OnClickListener
{
    public final PushProfileActivity activity;

    public CustomPushClickListener(PushProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The switch is read inside onClick, after the click has toggled it, so the value passed
        // is the state the user just chose.
        activity.updatePushProfile(activity.pushProfile.isMessagePushEnable(), activity.customPushSwitch.isChecked());
    }
}
