/*
 * Holds two int identifiers, one for each of the wl_iv_slat_ icons.
 */
package com.ralsavia.widget;

public final class R$mipmap {

	/**
	 * 向下收缩图标
	 */
	public static final int wl_iv_slat_down = 2131689487;

	/**
	 * 向上收缩图标
	 */
	public static final int wl_iv_slat_up = 2131689488;

	/**
	 * 工具类构造函数
	 */
	private R$mipmap()
	{

	}

}
