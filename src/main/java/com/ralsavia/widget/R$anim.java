package com.ralsavia.widget;

public final class R$anim {

	/**
	 * 对话框淡入动画
	 */
	public static final int wl_dialog_in_anim = 2130772079;

	/**
	 * 动画 - 对话框淡出
	 */
	public static final int wl_dialog_out_anim = 2130772080;

	/**
	 * Push left in.
	 */
	public static final int wl_push_in_left = 2130772081;

	/**
	 * Push right in.
	 */
	public static final int wl_push_in_right = 2130772082;

	/**
	 * Push left out.
	 */
	public static final int wl_push_out_left = 2130772083;

	/**
	 * Push right out.
	 */
	public static final int wl_push_out_right = 2130772084;

	/**
	 * 工具类构造函数
	 */
	private R$anim()
	{

	}

}
