/*
 * Wraps a content view in a vertical LinearLayout with a zero-height spacer above it. On API 30
 * and later, the spacer is resized to the status-bar inset and the bottom is padded by the
 * navigation-bar inset, so the content sits between the system bars. The constructor paints the
 * spacer black and, when the context is an Activity, the window's navigation bar too.
 */
package com.tencent.ocr.sdk.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class EdgeToEdgeViewGroup extends LinearLayout {

    /**
     * First child of the layout; its height follows the status-bar inset reported in
     * onApplyWindowInsets.
     */
    private View statusView;

    public EdgeToEdgeViewGroup(Context context, View contentView) {
        super(context);
        statusView = new View(context);
        setStatusColor(Color.BLACK); // 设置状态栏颜色为黑色
        setNavigationBarColor(Color.BLACK);
        // Starts at height 0, so no space is reserved until insets arrive.
        addView(statusView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Type-based insets only exist from API 30, so on older releases the spacer stays at zero
        // height and no padding is set.
        if (Build.VERSION.SDK_INT >= 30){
            if (statusView != null) {
                statusView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                        insets.getInsets(WindowInsets.Type.statusBars()).top));
                setPadding(0, 0, 0,
                        insets.getInsets(WindowInsets.Type.navigationBars()).bottom);
            }
        }
        requestLayout();
        return super.onApplyWindowInsets(insets);
    }

    /**
     * Does nothing when the view was built with a non-Activity context.
     */
    public void setNavigationBarColor(int color){
        if (getContext() instanceof Activity){
            ((Activity) getContext()).getWindow().setNavigationBarColor(color);
        }
    }

    public void setStatusColor(int color) {
        statusView.setBackgroundColor(color);
    }
}
