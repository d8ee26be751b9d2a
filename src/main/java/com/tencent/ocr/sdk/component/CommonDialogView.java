/*
 * Dialog content view that inflates its layout, exposes the title, message and two buttons as
 * public fields, and applies style values only when they differ from the -2 sentinel or the text
 * is non-empty. An optional maximum height limits measuring.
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
 * 通用提示框的内容：标题、正文和左右两个按钮。颜色、字号为 -2 或文字为空时保持默认。
 */
public class CommonDialogView extends LinearLayout {
    public TextView titleText;
    public TextView contextText;
    public TextView leftButton;
    public TextView rightButton;
    private final View commonBgLayout;
    /**
     * 0, the default, means no limit; onMeasure only applies a positive value.
     */
    private int maxHeight;

    public CommonDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_view_common_dialog, this, true);
        commonBgLayout = findViewById(R.id.txy_dialog_bg_layout);
        titleText = findViewById(R.id.txy_ocr_dialog_title);
        contextText = findViewById(R.id.txy_ocr_dialog_msg);
        leftButton = findViewById(R.id.txy_ocr_dialog_left_btn);
        rightButton = findViewById(R.id.txy_ocr_dialog_right_btn);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced entirely with AT_MOST maxHeight, so the view may be
        // shorter than maxHeight but never taller, whatever the parent asked.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setCommonBgLayoutColor(int color) {
        // -2 means "keep the layout's value"; every other int, including 0 (transparent), is
        // applied.
        if (color != -2) {
            commonBgLayout.setBackgroundColor(color);
        }
    }

    public void setContextText(String text) {
        // Null or empty text leaves the layout's default text instead of blanking the message; the
        // two button text setters follow the same rule.
        if (text != null && !text.isEmpty()) {
            contextText.setText(text);
        }
    }

    public void setContextTextColor(int color) {
        if (color != -2) {
            contextText.setTextColor(color);
        }
    }

    public void setContextTextSize(int size) {
        if (size != -2) {
            // The size is read as sp, so it follows the user's font scale.
            contextText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setShowTitle(boolean show) {
        // GONE rather than INVISIBLE, so a hidden title frees its space in the layout.
        titleText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLeftTextColor(int color) {
        if (color != -2) {
            leftButton.setTextColor(color);
        }
    }

    public void setRightTextColor(int color) {
        if (color != -2) {
            rightButton.setTextColor(color);
        }
    }

    public void setLeftText(String text) {
        if (text != null && !text.isEmpty()) {
            leftButton.setText(text);
        }
    }

    public void setRightText(String text) {
        if (text != null && !text.isEmpty()) {
            rightButton.setText(text);
        }
    }
}
