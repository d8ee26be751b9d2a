/*
 * Shows two switches, one for message push and one for custom push notifications, and keeps them
 * in line with the server. onCreate hides the content, shows a status view through
 * StatusLayoutManager and starts loading the profile with PushProfileCallback; the switch
 * listeners and the retry action are each given this activity. updatePushProfile sends both flags
 * together and copies them into pushProfile only on success. On a refusal or failure it resets the
 * switches from pushProfile, so that object holds the last state the server confirmed.
 */
package com.ixvorix.repair.ui.setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.CustomPushClickListener;
import unnamed.MessagePushClickListener;
import unnamed.PushProfile;
import unnamed.PushProfileCallback;
import unnamed.PushProfileRequest;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

public class PushProfileActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;

    public LinearLayout contentLayout;

    public StatusLayoutManager.LoadService statusBuilder;

    public Switch messagePushSwitch;

    public Switch customPushSwitch;

    /**
     * Last values the server confirmed; updatePushProfile reads it on every outcome except success
     * and a login redirect, so it must be set before any update can fail.
     */
    public PushProfile pushProfile;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_push_profile);

        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        messagePushSwitch = (Switch) findViewById(R.id.switch_message);
        customPushSwitch = (Switch) findViewById(R.id.switch_custom);

        messagePushSwitch.setOnClickListener(new MessagePushClickListener(this));
        customPushSwitch.setOnClickListener(new CustomPushClickListener(this));

        setupToolbar("通知设置", null, null);

        statusBuilder = StatusLayoutManager.getInstance().wrapView(contentLayout);
        statusBuilder.retryAction = new ActivityActionRunnable(20, this);

        // The content stays hidden until the profile has loaded, and the status view covers the
        // wait.
        contentLayout.setVisibility(View.GONE);
        statusBuilder.switchStatus(1);

        ApiClient.getApiService().fetchUserPushProfile().enqueue(new PushProfileCallback(this));
    }

    /**
     * Both flags go in one request, so a caller changing one switch must also pass the other
     * switch's current value.
     */
    public final void updatePushProfile(final boolean messagePush, final boolean customPush)
    {
        showLoadingDialog(R.string.text_loading);

        PushProfileRequest pushProfileRequest = new PushProfileRequest();
        pushProfileRequest.setMessagePushEnable(messagePush);
        pushProfileRequest.setCustomPushEnable(customPush);

        ApiClient.getApiService().modifyUserPushProfile(pushProfileRequest).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissLoadingDialog();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    // Only a confirmed success updates pushProfile, so any later rollback restores
                    // these new values.
                    pushProfile.setMessagePushEnable(messagePush);
                    pushProfile.setCustomPushEnable(customPush);
                    return;
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // Resets both switches to the stored values, undoing whatever state they show
                    // now.
                    messagePushSwitch.setChecked(pushProfile.isMessagePushEnable());
                    customPushSwitch.setChecked(pushProfile.isCustomPushEnable());

                    showToast(response.body().getError());
                    return;
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    // On a login redirect the switches are left as they are, with no rollback.
                    RepairHelper.handleHttpRedirect(response, PushProfileActivity.this, false);
                    return;
                }

                messagePushSwitch.setChecked(pushProfile.isMessagePushEnable());
                customPushSwitch.setChecked(pushProfile.isCustomPushEnable());

                String toastMsg = "修改通知设置失败";
                showToast(toastMsg);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Update push profile failed.", t);

                dismissLoadingDialog();
                messagePushSwitch.setChecked(pushProfile.isMessagePushEnable());
                customPushSwitch.setChecked(pushProfile.isCustomPushEnable());

                String toastMsg = "修改通知设置失败";
                showToast(toastMsg);
            }
        });
    }
}
