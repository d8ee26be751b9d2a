/*
 * Settings page for account, notification, permission, blacklist and password pages. The account
 * rows and logout are hidden when no user is logged in, and startSignedIn guards each account
 * page, sending the user to login instead when there is no session. System permissions open
 * without a login check. Logout first asks for confirmation in a MessageDialog.
 */
package com.ixvorix.repair.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PasswordModifyActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.ralsavia.widget.activity.ToolbarActivity;

import unnamed.DialogButtonClickListener;
import unnamed.UserSession;

/**
 * 设置：更换手机号、通知设置、系统权限、黑名单、修改密码、退出帐号
 */
public class AppSettingActivity extends ToolbarActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        setupToolbar("设置", null, null);

        // 未登录时不显示帐号相关的项
        int accountVisibility = UserSession.isLoggedIn() ? View.VISIBLE : View.GONE;
        findViewById(R.id.ll_app_setting_account).setVisibility(accountVisibility);
        findViewById(R.id.tv_app_setting_logout).setVisibility(accountVisibility);
    }

    /**
     * 需要登录的页面：未登录先去登录
     */
    public final void startSignedIn(Class<?> cls)
    {
        // The login check runs again at click time, because visibility was decided only in
        // onCreate and the session may have changed since.
        if (!UserSession.isLoggedIn())
        {
            // Launches login only; this method does not open the target page afterwards.
            AccountLoginActivity.launchForResult(this, false);
            return;
        }
        startActivity(new Intent(this, cls));
    }

    public void onClickChangePhone(View view)
    {
        startSignedIn(ChangePhoneNumberActivity.class);
    }

    public void onClickPushProfile(View view)
    {
        startSignedIn(PushProfileActivity.class);
    }

    public void onClickSystemPermission(View view)
    {
        startActivity(new Intent(this, SystemPermissionActivity.class));
    }

    public void onClickBlacklist(View view)
    {
        startSignedIn(AccountBlacklistActivity.class);
    }

    public void onClickChangePassword(View view)
    {
        startSignedIn(PasswordModifyActivity.class);
    }

    /**
     * 退出帐号：确认后请求 authc/logout
     */
    public void onClickLogout(View view)
    {
        // Logout goes only through the OK button's listener, built with this activity and 0; no
        // listener is set on the cancel button.
        MessageDialog.show("退出帐号", "您确定要退出当前帐号吗？", "确定", "取消")
                .setOkButton(new DialogButtonClickListener(this, 0));
    }
}
