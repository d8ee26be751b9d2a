/*
 * Touch listener of the landscape detect screen: the host activity hands it every touch event.
 */
package com.tencent.ocr.sdk.holder;

import android.view.MotionEvent;

public interface a {
    void a(MotionEvent event);
}
