package com.tencent.ocr.sdk.common;

import android.view.View;

import java.util.HashMap;

/**
 * 在OCR模块的一些事件更新时的回调接口。
 */
public interface OcrEventListener {

    /**
     * 以Map的形式回调OCR内部状态参数。
     *
     * @param map 状态参数
     */
    void onEventParamMap(HashMap<String, Object> map);

    /**
     * 主界面创建时回调。
     *
     * @param rootView 主界面的根布局
     */
    void onMainViewCreate(View rootView);

    /**
     * 主界面销毁时回调。
     */
    void onMainViewDestroy();
}
