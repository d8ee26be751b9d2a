/*
 * Builds, in every constructor, a full-width popup window that holds the VIN keyboard layout, and
 * keeps it in popupWindow. During that setup the keyboard view inside the popup is handed a
 * KeyboardInputListener.
 */
package com.ralsavia.widget.keyboard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.R;

import unnamed.KeyboardInputListener;

public class VinEditText extends AppCompatEditText
{
	/**
	 * Filled in by initPopupWindow from every constructor, so it is non-null once construction
	 * returns; each call replaces it with a new window.
	 */
	public PopupWindow popupWindow;

	public VinEditText(Context context)
	{
		super(context);
		initPopupWindow(context);
	}

	public VinEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPopupWindow(context);
	}

	public VinEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPopupWindow(context);
	}

	/**
	 * Declared final, so a subclass cannot override what the constructors run. The cast throws
	 * ClassCastException if vk_keyboard_vin_view is not a VinKeyboardView.
	 */
	public final void initPopupWindow(Context context)
	{
		// 引入窗口配置文件
		View popupWindowView = View.inflate(context, R.layout.widget_popup_window_vin, null);

		// 创建PopupWindow对象
		popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// 需要设置一下此参数，点击外边可消失
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);

		// 设置此参数获得焦点，否则无法点击
		popupWindow.setFocusable(true);

		// 设置动画
		popupWindow.setAnimationStyle(R.style.Common_Style_Dialog);

		// 绑定按键监听
		VinKeyboardView vinKeyboardView = (VinKeyboardView) popupWindowView.findViewById(R.id.vk_keyboard_vin_view);
		vinKeyboardView.setKeyboardInputListener(new InputListener(this));
	}

	/**
	 * 键盘的输入目标：本输入框
	 */
	public static final class InputListener implements KeyboardInputListener
	{
		public final VinEditText editText;

		public InputListener(VinEditText editText)
		{
			this.editText = editText;
		}
	}
}
