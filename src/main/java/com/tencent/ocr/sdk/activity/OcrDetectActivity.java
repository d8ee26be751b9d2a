/*
 * Portrait recognition screen that hosts OcrDetectFragment and passes each touch event to an
 * optional listener before normal handling.
 */
package com.tencent.ocr.sdk.activity;

import android.app.Fragment;
import android.view.MotionEvent;

import com.tencent.ocr.sdk.fragment.OcrDetectFragment;

/**
 * 竖屏识别界面。
 */
public class OcrDetectActivity extends BaseActivity {
    /**  触摸事件监听，由 Fragment 绑定  */
    public EventListener eventListener;

    public interface EventListener {
        void onTouchEvent(MotionEvent event);
    }

    @Override
    public Fragment createFragment() {
        return new OcrDetectFragment();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copied to a local so the null check and the call use the same reference. The event still
        // goes on to super.
        EventListener listener = eventListener;
        if (listener != null) {
            listener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
