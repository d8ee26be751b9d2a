/*
 * Holds named int identifiers for drawables, including input_number, wl_iv_, wl_selector_ and
 * wl_shape_ groups, as compile-time constants that callers read statically and that the compiler
 * inlines into each caller, so edits here reach only code that is recompiled.
 */
package com.ralsavia.widget;

/**
 * Final with only a private constructor, so it is never instantiated or extended. Declaration
 * order here does not follow the numbers: wl_iv_list_toright is 2131231592 yet appears before
 * wl_iv_edit_text_delete at 2131231590, and wl_selector_edit_text_delete at 2131231595 comes
 * before wl_selector_bg_rectangle at 2131231593. The values are still all distinct, so any
 * ordering by value has to sort on the numbers, not on source position. The twenty wl_shape_
 * fields do run consecutively, from 2131231597 for wl_shape_border_bg_blue to 2131231616 for
 * wl_shape_white_bg_corner_dp10.
 */
public final class R$drawable {

	/**
	 * ic_arrow_back_grey
	 */
	public static final int ic_arrow_back_grey = 2131230920;

	/**
	 * icon_notify
	 */
	public static final int icon_notify = 2131230961;

	/**
	 * 返回图标
	 */
	public static final int iv_back = 2131230985;

	/**
	 * input number add
	 */
	public static final int iv_input_number_add = 2131231038;

	/**
	 * input number subtract
	 */
	public static final int iv_input_number_subtract = 2131231039;

	/**
	 * selector_input_number_add
	 */
	public static final int selector_input_number_add = 2131231347;

	/**
	 * selector_input_number_subtract
	 */
	public static final int selector_input_number_subtract = 2131231348;

	/**
	 * shape_input_number_add_normal
	 */
	public static final int shape_input_number_add_normal = 2131231417;

	/**
	 * shape_input_number_add_selected
	 */
	public static final int shape_input_number_add_selected = 2131231418;

	/**
	 * shape_input_number_subtract_normal
	 */
	public static final int shape_input_number_subtract_normal = 2131231419;

	/**
	 * shape_input_number_subtract_selected
	 */
	public static final int shape_input_number_subtract_selected = 2131231420;

	/**
	 * 列表右侧箭头
	 */
	public static final int wl_iv_list_toright = 2131231592;

	/**
	 * EditText删除
	 */
	public static final int wl_iv_edit_text_delete = 2131231590;

	/**
	 * 键盘删除图标
	 */
	public static final int wl_iv_keyboard_delete = 2131231591;

	/**
	 * EditText删除
	 */
	public static final int wl_selector_edit_text_delete = 2131231595;

	/**
	 * 圆角矩形选择器
	 */
	public static final int wl_selector_bg_rectangle = 2131231593;

	/**
	 * 常用按钮选择器
	 */
	public static final int wl_selector_button_common = 2131231594;

	/**
	 * shape标签选择器
	 */
	public static final int wl_selector_tag_button = 2131231596;

	/**
	 * 带边框背景色
	 */
	public static final int wl_shape_border_bg_blue = 2131231597;

	/**
	 * shape边框背景#eeeeee
	 */
	public static final int wl_shape_border_bg_ee = 2131231598;

	/**
	 * shape灰色背景 - 4dp
	 */
	public static final int wl_shape_broad_gray_bg_4dp = 2131231599;

	/**
	 * 激活按钮
	 */
	public static final int wl_shape_button_active = 2131231600;

	/**
	 * 确认按钮
	 */
	public static final int wl_shape_button_confirm = 2131231601;

	/**
	 * 未激活按钮
	 */
	public static final int wl_shape_button_inactive = 2131231602;

	/**
	 * 常用按钮shape
	 */
	public static final int wl_shape_button_normal = 2131231603;

	/**
	 * 重置按钮
	 */
	public static final int wl_shape_button_reset = 2131231604;

	/**
	 * 灰色圆角边框按钮
	 */
	public static final int wl_shape_gray_stroke_corner_4dp = 2131231605;

	/**
	 * shape进度条样式色块
	 */
	public static final int wl_shape_progress_bar = 2131231606;

	/**
	 * shape进度条选择样式色块
	 */
	public static final int wl_shape_progress_select = 2131231607;

	/**
	 * shape红点
	 */
	public static final int wl_shape_red_point = 2131231608;

	/**
	 * 白色背景色
	 */
	public static final int wl_shape_round_white = 2131231609;

	/**
	 * 搜索按钮
	 */
	public static final int wl_shape_search_select = 2131231610;

	/**
	 * shapeSnackbar样式
	 */
	public static final int wl_shape_snackbar = 2131231611;

	/**
	 * 描边标签
	 */
	public static final int wl_shape_stroke_label = 2131231612;

	/**
	 * 描边标签，未激活
	 */
	public static final int wl_shape_stroke_label_inactive = 2131231613;

	/**
	 * shape Toast样式
	 */
	public static final int wl_shape_toast = 2131231614;

	/**
	 * shape白色背景色
	 */
	public static final int wl_shape_white_bg = 2131231615;

	/**
	 * shape白色背景色 - 10dp圆角
	 */
	public static final int wl_shape_white_bg_corner_dp10 = 2131231616;

	/**
	 * 代码类不能创建工具类实例
	 */
	private R$drawable()
	{

	}

}
