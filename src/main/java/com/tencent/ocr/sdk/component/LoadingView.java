/*
 * Frame layout that inflates the waiting spinner layout and lets callers replace its text.
 */
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.ocr.sdk.R;

/**
 * 识别等待时的转圈与文字。
 */
public class LoadingView extends FrameLayout {
    private final TextView loadingText;

    public LoadingView(Context context) {
        super(context);
        // The inflated views attach to this FrameLayout, so loadingText is found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_view_loading_dialog, this, true);
        loadingText = findViewById(R.id.loading_txt);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
