/*
 * Base activity that applies the SDK language to each subclass's base context and sets the light
 * status bar flag.
 */
package com.tencent.ocr.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.manager.LanguageManager;

import java.lang.ref.WeakReference;

/**
 * 作用: 基础Activity工具类
 */
public class PublicBaseActivity extends Activity {
    @Override
    public void attachBaseContext(Context newBase) {
        Log.e("PublicBaseActivity", "attachBaseContext");
        // The wrapped context is kept in the holder as a weak reference, so it can be reached
        // elsewhere without keeping it alive. If wrapping returns null, the original base is
        // attached instead.
        Context context = LanguageManager.Holder.instance.applyLanguage(newBase);
        if (context != null) {
            OcrSdkHolder.Instance.INSTANCE.contextReference = new WeakReference<>(context);
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
