/*
 * Tips bar that inflates an icon and a text view and lets callers change the text, visibility of
 * the icon, background, and text style.
 */
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ocr.sdk.R;

/**
 * 识别界面上的提示条：图标与文字。颜色、字号为 -2 时保持默认。
 */
public class OcrDetectTipsView extends LinearLayout {
    private final View iconView;
    private final TextView textView;

    public OcrDetectTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txy_detect_text_tips, this, true);
        iconView = findViewById(R.id.tips_icon_imgView);
        textView = findViewById(R.id.tips_text_tv);
    }

    public void setShowText(String text) {
        textView.setText(text);
    }

    public void setShowBackground(boolean show) {
        // Passing true does nothing, so it cannot bring back a background that an earlier false
        // call removed.
        if (!show) {
            setBackground(null);
        }
    }

    public void setShowIcon(boolean show) {
        // GONE collapses the icon's space so the text moves into its place.
        iconView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowTextColor(int color) {
        if (color != -2) {
            textView.setTextColor(color);
        }
    }

    public void setShowTextSize(int size) {
        if (size != -2) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
