/*
 * Stores the application context in a static field at startup so getInstance can hand it back cast
 * to this class, and prepends "8" to AccessKeyStore.key before that.
 */
package com.ixvorix.repair.base;

import android.app.Application;
import android.content.Context;

import unnamed.AccessKeyStore;

/**
 * 应用
 */
public class BaseApplication extends Application
{
    /**
     * 环境
     */
    public static Context appContext;

    public static synchronized BaseApplication getInstance()
    {
        // Returns null until onCreate has run and set appContext.
        return (BaseApplication) appContext;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        // 启动时给密钥加上前缀 8
        AccessKeyStore.key = "8" + AccessKeyStore.key;

        BaseApplication.appContext = getApplicationContext();
    }

}
