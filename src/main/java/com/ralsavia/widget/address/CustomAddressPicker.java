/*
 * Shows a bottom-anchored dialog holding a three-level linkage wheel with a title, a cancel button
 * and a confirm button. The constructor inflates the layout and wires both buttons, onCreate pins
 * the window to the bottom at full width, and show copies title into the title view just before
 * displaying. Confirm reads the selected entry of wheel columns 0, 1 and 2, passes them to
 * onAddressPickedListener if one is set, then dismisses. Cancel only dismisses.
 */
package com.ralsavia.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.ralsavia.widget.R;

/**
 * 底部弹出的省市区选择框：标题、三级联动滚轮、取消和确定
 * 
 * wheelLayout 和 addressView 是同一个滚轮。
 */
public class CustomAddressPicker extends Dialog
{
    /**
     * 选好地区
     */
    public interface OnAddressPickedListener
    {
        void onAddressPicked(Object province, Object city, Object county);
    }

    /**
     * Read only in show, so a change takes effect on the next show call. A null title shows as
     * empty text.
     */
    public String title;
    public final LinkageWheelLayout wheelLayout;
    public final LinkageWheelLayout addressView;
    public OnAddressPickedListener onAddressPickedListener;

    public CustomAddressPicker(Context context, int themeResId)
    {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.wheel_picker_custom_ui_address, null);
        setContentView(view);
        wheelLayout = view.findViewById(R.id.wheel_picker_address_wheel);
        // Both fields refer to the same wheel instance, so configuring either one changes the
        // picker.
        addressView = wheelLayout;
        view.findViewById(R.id.wheel_picker_address_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        view.findViewById(R.id.wheel_picker_address_confirm).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onAddressPickedListener != null)
                {
                    // The listener runs before dismiss, with whatever each column has selected at
                    // that moment.
                    onAddressPickedListener.onAddressPicked(wheelLayout.getSelected(0), wheelLayout.getSelected(1), wheelLayout.getSelected(2));
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null)
        {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show()
    {
        ((TextView) findViewById(R.id.wheel_picker_address_title)).setText(title);
        super.show();
    }
}
