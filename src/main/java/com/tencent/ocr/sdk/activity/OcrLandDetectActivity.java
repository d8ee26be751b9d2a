/*
 * Landscape recognition screen. It locks the orientation to landscape, hosts OcrHorDetectFragment
 * and passes touch events to an optional listener.
 */
package com.tencent.ocr.sdk.activity;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import com.tencent.ocr.sdk.fragment.OcrHorDetectFragment;
import com.tencent.ocr.sdk.holder.a;

/**
 * 横屏识别界面。
 */
public class OcrLandDetectActivity extends BaseActivity {
    /**  触摸事件监听，由 Fragment 绑定  */
    public EventListener eventListener;

    public interface EventListener extends a {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, which in BaseActivity sets the layout and adds the
        // fragment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment createFragment() {
        return new OcrHorDetectFragment();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EventListener listener = eventListener;
        if (listener != null) {
            // The listener receives the event through its inherited a method. The value returned
            // by super still decides whether the event is consumed.
            listener.a(event);
        }
        return super.onTouchEvent(event);
    }
}
