/*
 * Checks the agreement preferences for stored consent. If consent is found it starts the preload
 * request at once; otherwise it shows PrivacyDialog with this activity attached. init only
 * enqueues the request. navigateToMain starts MainActivity and finishes the splash, so back does
 * not return to it.
 */
package com.ixvorix.repair.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.BaseActivity;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.PrivacyDialog;

/**
 * 启动页：首次启动先同意隐私协议，再预加载首页数据，然后进入主页
 */
public class SplashActivity extends BaseActivity
{
    /**
     * 缺省值
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 已同意过隐私协议（PrivacyDialog 记在 agreement 文件中）则直接初始化
        String agreed = getSharedPreferences("agreement", MODE_PRIVATE).getString("agreed-xx", null);
        // Only the exact value "agreed" counts; a missing key gives null, which fails equals
        // without a separate null test.
        if ("agreed".equals(agreed))
        {
            init();
            return;
        }

        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.activity = this;
        dialog.show();
    }

    /**
     * 初始化：预加载首页数据，无论结果如何都进入主页
     */
    public void init()
    {
        ApiClient.getService().fetchPreloadData().enqueue(new AccountDetailCallback(21, this));
    }

    /**
     * 进入主页
     */
    public void navigateToMain()
    {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
