/*
 * Inflates the VIN keyboard layout and adds it as this layout's child. Every character key, the
 * delete image and the OK text get their own click listener object, each built with a reference to
 * this view. The input listener is only stored in a public field, so those click listeners can
 * reach it through the view they were given.
 */
package com.ralsavia.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsavia.widget.R;

import unnamed.BackspaceClickListener;
import unnamed.KeyClickListener;
import unnamed.KeyboardInputListener;
import unnamed.OkClickListener;

public class VinKeyboardView extends RelativeLayout
{
    public static final int DEFAULT_VALUE = 0;

	/**
	 * 按键监听
	 */
    public KeyboardInputListener keyboardInputListener;
    
    /**
     * Constructor
     * 
     * @param context Context
     * @param attrs AttributeSet
     */
    public VinKeyboardView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    
        // 设置按键布局
        View view = View.inflate(context, R.layout.widget_keyborad_vin_view, null);
        
        // Holds the ten digits and every letter except q, i and o. Each id must name a TextView in
        // the inflated layout: a missing id makes findViewById return null and setOnClickListener
        // throw, and a different view type fails the cast.
        int[] keyList = new int[] { R.id.widget_vin_keyboard_1, R.id.widget_vin_keyboard_2, R.id.widget_vin_keyboard_3,
                R.id.widget_vin_keyboard_4, R.id.widget_vin_keyboard_5, R.id.widget_vin_keyboard_6,
                R.id.widget_vin_keyboard_7, R.id.widget_vin_keyboard_8, R.id.widget_vin_keyboard_9,
                R.id.widget_vin_keyboard_0, R.id.widget_vin_keyboard_w, R.id.widget_vin_keyboard_e,
                R.id.widget_vin_keyboard_r, R.id.widget_vin_keyboard_t, R.id.widget_vin_keyboard_y,
                R.id.widget_vin_keyboard_u, R.id.widget_vin_keyboard_p, R.id.widget_vin_keyboard_a,
                R.id.widget_vin_keyboard_s, R.id.widget_vin_keyboard_d, R.id.widget_vin_keyboard_f,
                R.id.widget_vin_keyboard_g, R.id.widget_vin_keyboard_h, R.id.widget_vin_keyboard_j,
                R.id.widget_vin_keyboard_k, R.id.widget_vin_keyboard_l, R.id.widget_vin_keyboard_z,
                R.id.widget_vin_keyboard_x, R.id.widget_vin_keyboard_c, R.id.widget_vin_keyboard_v,
                R.id.widget_vin_keyboard_b, R.id.widget_vin_keyboard_n, R.id.widget_vin_keyboard_m };
        for (int key : keyList)
        {
            TextView keyView = (TextView) view.findViewById(key);
            // Each key gets its own listener instance, and all of them share this view as their
            // target.
            keyView.setOnClickListener(new KeyClickListener(this));
        }

        ImageView backspaceView = view.findViewById(R.id.widget_vin_keyboard_delete);
        backspaceView.setOnClickListener(new BackspaceClickListener(this));

        TextView okView = view.findViewById(R.id.widget_vin_keyboard_ok);
        okView.setOnClickListener(new OkClickListener(this));

        // Because the key layout was inflated with a null root, it is attached here with default
        // layout params, not the ones declared on its root element.
        addView(view);
    }

    /**
     * 设置按键输入监听
     * 
     * @param keyboardInputListener KeyboardInputListener
     */
	public void setKeyboardInputListener(KeyboardInputListener keyboardInputListener)
	{
		// Only one listener is kept: a later call replaces the earlier one, and null is stored as
		// given.
		this.keyboardInputListener = keyboardInputListener;
	}
}
