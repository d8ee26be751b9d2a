/*
 * Holds named int identifiers for colors, from general ones such as white and transparent to the
 * wl_color_ series, as compile-time constants with no behavior or state. Because the compiler
 * copies each value into the classes that read it, a change here only takes effect in callers that
 * are rebuilt.
 */
package com.ralsavia.widget;

/**
 * Final with a private constructor as its only constructor, so it has no instances and no
 * subclasses. The values rise in declaration order, so each name has its own number, but they are
 * not consecutive: colorPrimaryDark is 2131099730 while the next field, input_number_normal, is
 * 2131099861, so code must not step from one field to the next by adding one.
 */
public final class R$color {

	/**
	 * 灰色
	 */
	public static final int bar_grey = 2131099684;

	/**
	 * Material Design - colorAccent
	 */
	public static final int colorAccent = 2131099728;

	/**
	 * Material Design - colorPrimary
	 */
	public static final int colorPrimary = 2131099729;

	/**
	 * Material Design - colorPrimaryDark
	 */
	public static final int colorPrimaryDark = 2131099730;

	/**
	 * 数字输入框普通状态
	 */
	public static final int input_number_normal = 2131099861;

	/**
	 * 数字输入框选中状态
	 */
	public static final int input_number_selected = 2131099862;

	/**
	 * 透明
	 */
	public static final int transparent = 2131100603;

	/**
	 * COLOR white
	 */
	public static final int white = 2131100671;

	/**
	 * 半透明黑色
	 */
	public static final int wl_color_00000050 = 2131100684;

	/**
	 * #222222
	 */
	public static final int wl_color_222222 = 2131100685;

	/**
	 * #333333
	 */
	public static final int wl_color_333333 = 2131100686;

	/**
	 * #555555
	 */
	public static final int wl_color_555555 = 2131100687;

	/**
	 * #666666
	 */
	public static final int wl_color_666666 = 2131100688;

	/**
	 * #999999
	 */
	public static final int wl_color_999999 = 2131100689;

	/**
	 * 蓝色 - ed
	 */
	public static final int wl_color_blue_ed = 2131100690;

	/**
	 * 蓝色 - f8
	 */
	public static final int wl_color_blue_f8 = 2131100691;

	/**
	 * #CACACA
	 */
	public static final int wl_color_ca = 2131100692;

	/**
	 * #CCCCCC
	 */
	public static final int wl_color_cccccc = 2131100693;

	/**
	 * #DDDDDD
	 */
	public static final int wl_color_dddddd = 2131100694;

	/**
	 * #DFDFDF
	 */
	public static final int wl_color_dfdfdf = 2131100695;

	/**
	 * 分割线 #DDDDDD
	 */
	public static final int wl_color_divider_dd = 2131100696;

	/**
	 * #E6E6E6
	 */
	public static final int wl_color_e6e6e6 = 2131100697;

	/**
	 * #F5F5F5
	 */
	public static final int wl_color_f5f5f5 = 2131100698;

	/**
	 * #F5F5F6
	 */
	public static final int wl_color_f5f5f6 = 2131100699;

	/**
	 * 主色
	 */
	public static final int wl_color_main = 2131100700;

	/**
	 * 主色 - 30
	 */
	public static final int wl_color_main_30 = 2131100701;

	/**
	 * 代码类不能创建工具类实例
	 */
	private R$color()
	{

	}

}
