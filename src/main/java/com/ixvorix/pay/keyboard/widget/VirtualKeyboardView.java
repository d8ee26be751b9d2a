/*
 * Inflates the keyboard layout and adds it as a child, exposing its grid and back layout so the
 * hosting page can fill in the keys and handle clicks.
 */
package com.ixvorix.pay.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ixvorix.pay.keyboard.R;

/**
 * 支付密码数字键盘：顶部收起栏和 4 行 3 列的按键表格（按键和点击由页面设置）
 */
public class VirtualKeyboardView extends RelativeLayout
{
    public final GridView gridView;
    public final RelativeLayout backLayout;

    public VirtualKeyboardView(Context context)
    {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Inflated with a null parent and then added by hand; both views are looked up on the
        // inflated root before it is attached to this RelativeLayout.
        View rootView = View.inflate(context, R.layout.kb_layout_virtual_keyboard, null);
        gridView = rootView.findViewById(R.id.gv_keybord_gridview);
        backLayout = rootView.findViewById(R.id.rl_keybord_back_layout);

        addView(rootView);
    }

    public RelativeLayout getBackLayout()
    {
        return backLayout;
    }

    public GridView getGridView()
    {
        return gridView;
    }
}
