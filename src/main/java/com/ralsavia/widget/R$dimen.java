package com.ralsavia.widget;

public final class R$dimen {

	/**
	 * 间距 - 1dp
	 */
	public static final int dp_1 = 2131165328;

	/**
	 * 间距 - 10dp
	 */
	public static final int dp_10 = 2131165329;

	/**
	 * 间距 - 100dp
	 */
	public static final int dp_100 = 2131165330;

	/**
	 * 间距 - 12dp
	 */
	public static final int dp_12 = 2131165331;

	/**
	 * 间距 - 13dp
	 */
	public static final int dp_13 = 2131165333;

	/**
	 * 间距 - 14dp
	 */
	public static final int dp_14 = 2131165334;

	/**
	 * 间距 - 15dp
	 */
	public static final int dp_15 = 2131165335;

	/**
	 * 间距 - 16dp
	 */
	public static final int dp_16 = 2131165336;

	/**
	 * 间距 - 17dp
	 */
	public static final int dp_17 = 2131165337;

	/**
	 * 间距 - 18dp
	 */
	public static final int dp_18 = 2131165338;

	/**
	 * 间距 - 19dp
	 */
	public static final int dp_19 = 2131165339;

	/**
	 * 间距 - 2dp
	 */
	public static final int dp_2 = 2131165340;

	/**
	 * 间距 - 20dp
	 */
	public static final int dp_20 = 2131165341;

	/**
	 * 间距 - 25dp
	 */
	public static final int dp_25 = 2131165345;

	/**
	 * 间距 - 27dp
	 */
	public static final int dp_27 = 2131165346;

	/**
	 * 间距 - 3dp
	 */
	public static final int dp_3 = 2131165347;

	/**
	 * 间距 - 30dp
	 */
	public static final int dp_30 = 2131165348;

	/**
	 * 间距 - 35dp
	 */
	public static final int dp_35 = 2131165349;

	/**
	 * 间距 - 4dp
	 */
	public static final int dp_4 = 2131165351;

	/**
	 * 间距 - 40dp
	 */
	public static final int dp_40 = 2131165352;

	/**
	 * 间距 - 45dp
	 */
	public static final int dp_45 = 2131165353;

	/**
	 * 间距 - 5dp
	 */
	public static final int dp_5 = 2131165355;

	/**
	 * 间距 - 50dp
	 */
	public static final int dp_50 = 2131165356;

	/**
	 * 间距 - 55dp
	 */
	public static final int dp_55 = 2131165357;

	/**
	 * 间距 - 6dp
	 */
	public static final int dp_6 = 2131165358;

	/**
	 * 间距 - 60dp
	 */
	public static final int dp_60 = 2131165359;

	/**
	 * 间距 - 7dp
	 */
	public static final int dp_7 = 2131165360;

	/**
	 * 间距 - 8dp
	 */
	public static final int dp_8 = 2131165361;

	/**
	 * 间距 - 9dp
	 */
	public static final int dp_9 = 2131165363;

	/**
	 * 字体 - 10sp
	 */
	public static final int sp_10 = 2131166004;

	/**
	 * 字体 - 11sp
	 */
	public static final int sp_11 = 2131166005;

	/**
	 * 字体 - 12sp
	 */
	public static final int sp_12 = 2131166006;

	/**
	 * 字体 - 13sp
	 */
	public static final int sp_13 = 2131166007;

	/**
	 * 字体 - 14sp
	 */
	public static final int sp_14 = 2131166008;

	/**
	 * 字体 - 15sp
	 */
	public static final int sp_15 = 2131166009;

	/**
	 * 字体 - 16sp
	 */
	public static final int sp_16 = 2131166010;

	/**
	 * 字体 - 18sp
	 */
	public static final int sp_18 = 2131166011;

	/**
	 * 字体 - 20sp
	 */
	public static final int sp_20 = 2131166012;

	/**
	 * 字体 - 25sp
	 */
	public static final int sp_25 = 2131166013;

	/**
	 * 字体 - 30sp
	 */
	public static final int sp_30 = 2131166014;

	/**
	 * 字体 - 35sp
	 */
	public static final int sp_35 = 2131166015;

	/**
	 * 工具类构造函数
	 */
	private R$dimen()
	{

	}

}
