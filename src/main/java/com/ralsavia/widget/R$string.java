/*
 * Holds int identifiers for eight named strings, such as the cancel, confirm and reset labels, as
 * compile-time constants that the compiler copies into each caller.
 */
package com.ralsavia.widget;

/**
 * Cannot be instantiated or subclassed; callers read the static fields directly.
 */
public final class R$string {

    /**
     * 应用名
     */
    public static final int app_name = 2131886141;
    /**
     * 取消
     */
    public static final int wl_cancel = 2131886884;
    /**
     * 清空
     */
    public static final int wl_clean = 2131886885;
    /**
     * 确认
     */
    public static final int wl_confirm = 2131886886;
    /**
     * loading msg
     */
    public static final int wl_loading = 2131886887;
    /**
     * 新版本
     */
    public static final int wl_new_version_label = 2131886888;
    /**
     * 新版本大小
     */
    public static final int wl_new_version_size_label = 2131886889;
    /**
     * 重置
     */
    public static final int wl_reset = 2131886890;

    /**
     * 工具类构造函数
     */
    private R$string()
    {

    }

}
