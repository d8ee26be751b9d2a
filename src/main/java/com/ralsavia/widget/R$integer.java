/*
 * Holds three int identifiers for the header, footer and child kinds, as compile-time constants
 * inlined into callers.
 */
package com.ralsavia.widget;

/**
 * Final with a private constructor, so it is used only through its static fields.
 */
public final class R$integer {

    /**
     *  Grouped接口实现类型，Child子元素
     */
    public static final int grouped_type_child = 2131361800;
    /**
     *  Grouped接口实现类型，Footer页脚
     */
    public static final int grouped_type_footer = 2131361801;
    /**
     *  Grouped接口实现类型，Header页头
     */
    public static final int grouped_type_header = 2131361802;

    /**
     * 工具类构造函数
     */
    private R$integer()
    {

    }

}
