/*
 * Holds a fixed table of named int identifiers for view attributes, grouped by name prefix into
 * btn_, list_, rsv_, stl_ and tab_ sets plus a few standalone ones such as orientation and
 * column_num. Nothing here has behavior or mutable state, so other code only reads the fields.
 * Each value is a compile-time constant, so callers can use it anywhere an int constant is
 * required, including switch case labels. The compiler copies the number into each calling class
 * rather than reading it from here at run time.
 */
package com.ralsavia.widget;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so the static fields are its whole interface. The values rise strictly in
 * declaration order, from accessory_type at 2130968579 to tag_gravity at 2130969837, so no two
 * fields share a number and mapping a value back to its name is unambiguous; a new field needs a
 * number not already used. Because the numbers are inlined into callers at compile time, changing
 * one here does not reach classes that are not recompiled, and those keep the old number.
 */
public final class R$attr {

    /**
     * 选择列表控件的附加视图类型
     */
    public static final int accessory_type = 2130968579;
    /**
     * 按钮圆角半径
     */
    public static final int btn_corner_radius = 2130968745;
    /**
     * 按钮选中时的填充颜色
     */
    public static final int btn_solid_select_color = 2130968746;
    /**
     * 按钮未选中时的填充颜色
     */
    public static final int btn_solid_unselect_color = 2130968747;
    /**
     * 按钮选中时的描边颜色
     */
    public static final int btn_stroke_select_color = 2130968748;
    /**
     * 按钮未选中时的描边颜色
     */
    public static final int btn_stroke_unselect_color = 2130968749;
    /**
     * 按钮选中时的文本颜色
     */
    public static final int btn_text_select_color = 2130968750;
    /**
     * 按钮未选中时的文本颜色
     */
    public static final int btn_text_unselect_color = 2130968751;
    /**
     * 主体颜色
     */
    public static final int color_main = 2130968920;
    /**
     * 列数
     */
    public static final int column_num = 2130968921;
    /**
     * 选择列表控件的额外描述图标
     */
    public static final int list_extra_drawable = 2130969336;
    /**
     * 选择列表控件的额外描述
     */
    public static final int list_extra_text = 2130969337;
    /**
     * 选择列表控件的额外描述文本颜色
     */
    public static final int list_extra_text_color = 2130969338;
    /**
     * 选择列表控件的额外描述文本大小
     */
    public static final int list_extra_text_size = 2130969339;
    /**
     * 选择列表控件的标题
     */
    public static final int list_title_text = 2130969340;
    /**
     * 选择列表控件的标题文本颜色
     */
    public static final int list_title_text_color = 2130969341;
    /**
     * 选择列表控件的标题是否必填
     */
    public static final int list_title_text_required = 2130969342;
    /**
     * 选择列表控件的标题文本大小
     */
    public static final int list_title_text_size = 2130969343;
    /**
     * LinearLayout控件子View宽度是否与自己宽度匹配
     */
    public static final int matchChildWidth = 2130969353;
    /**
     * 多选个数
     */
    public static final int max_select = 2130969411;
    /**
     * 线性布局的方向
     */
    public static final int orientation = 2130969498;

    /**
     * 评分控件圆角半径
     */
    public static final int rsv_cornerRadius = 2130969587;
    /**
     * 是否为空星星画上描边
     */
    public static final int rsv_drawStrokeForEmptyStar = 2130969588;
    /**
     * 是否为满星星画上描边
     */
    public static final int rsv_drawStrokeForFullStar = 2130969589;
    /**
     * 是否为半星星画上描边
     */
    public static final int rsv_drawStrokeForHalfStar = 2130969590;
    /**
     * 是否允许选择评分
     */
    public static final int rsv_enableSelectRating = 2130969591;
    /**
     * 是否允许半星
     */
    public static final int rsv_onlyHalfStar = 2130969592;
    /**
     * 评分
     */
    public static final int rsv_rating = 2130969593;
    /**
     * 星星背景色
     */
    public static final int rsv_starBackgroundColor = 2130969594;

    /**
     * 星星前景色
     */
    public static final int rsv_starForegroundColor = 2130969595;
    /**
     * 星星间的边距大小
     */
    public static final int rsv_starMargin = 2130969596;
    /**
     * rating星星的个数
     */
    public static final int rsv_starNum = 2130969597;
    /**
     * 星星的粗细
     */
    public static final int rsv_starThickness = 2130969598;
    /**
     * 星星画笔描边颜色
     */
    public static final int rsv_strokeColor = 2130969599;
    /**
     * 星星画笔描边大小
     */
    public static final int rsv_strokeWidth = 2130969600;

    /**
     * Tab页是否可点击
     */
    public static final int stl_clickable = 2130969748;
    /**
     * 自定义标签文本布局的id
     */
    public static final int stl_customTabTextLayoutId = 2130969749;
    /**
     * 自定义TextView的id
     */
    public static final int stl_customTabTextViewId = 2130969750;
    /**
     * Tab页标签默认背景
     */
    public static final int stl_defaultTabBackground = 2130969751;
    /**
     * 标签文本是否都大写
     */
    public static final int stl_defaultTabTextAllCaps = 2130969752;
    /**
     * Tab页标签文本默认颜色
     */
    public static final int stl_defaultTabTextColor = 2130969753;
    /**
     * Tab页标签文本默认粗体颜色
     */
    public static final int stl_defaultTabTextColorBold = 2130969754;
    /**
     * Tab页标签文本的的水平边距
     */
    public static final int stl_defaultTabTextHorizontalPadding = 2130969755;
    /**
     * Tab页标签文本默认最大字符
     */
    public static final int stl_defaultTabTextMaxLength = 2130969756;
    /**
     * Tab页标签文本默认最小宽度
     */
    public static final int stl_defaultTabTextMinWidth = 2130969757;
    /**
     * Tab页标签文本默认大小
     */
    public static final int stl_defaultTabTextSize = 2130969758;
    /**
     * Tab页是否分割均匀
     */
    public static final int stl_distributeEvenly = 2130969759;

    /**
     *  tag 之间的分割竖线的颜色
     */
    public static final int stl_dividerColor = 2130969760;

    /**
     *  tag 之间的分割竖线的颜色,多颜色
     */
    public static final int stl_dividerColors = 2130969761;

    /**
     *  tag 之间的分割竖线的宽度
     */
    public static final int stl_dividerThickness = 2130969762;

    /**
     *  是否在tag 之后进行绘制
     */
    public static final int stl_drawDecorationAfterTab = 2130969763;

    /**
     *  指标是否一直居中
     */
    public static final int stl_indicatorAlwaysInCenter = 2130969764;

    /**
     *  指标颜色
     */
    public static final int stl_indicatorColor = 2130969765;

    /**
     *  指标颜色，多颜色
     */
    public static final int stl_indicatorColors = 2130969766;

    /**
     *  指标圆角半径
     */
    public static final int stl_indicatorCornerRadius = 2130969767;

    /**
     *  指标的对齐方向
     */
    public static final int stl_indicatorGravity = 2130969768;

    /**
     * 指标在前面进行绘制
     */
    public static final int stl_indicatorInFront = 2130969769;
    /**
     *  指标插值方式
     */
    public static final int stl_indicatorInterpolation = 2130969770;
    /**
     *  指标厚度
     */
    public static final int stl_indicatorThickness = 2130969771;
    /**
     *  指标宽度
     */
    public static final int stl_indicatorWidth = 2130969772;
    /**
     *  指标是否没有padding
     */
    public static final int stl_indicatorWithoutPadding = 2130969773;
    /**
     *  上划线颜色
     */
    public static final int stl_overlineColor = 2130969774;
    /**
     *  上划线厚度
     */
    public static final int stl_overlineThickness = 2130969775;
    /**
     *  tag标题偏移
     */
    public static final int stl_titleOffset = 2130969776;
    /**
     * 下划线颜色
     */
    public static final int stl_underlineColor = 2130969777;

    /**
     * 下划线的对齐方向
     */
    public static final int stl_underlineGravity = 2130969778;
    /**
     * 下划线厚度
     */
    public static final int stl_underlineThickness = 2130969779;

    /**
     * 是否拉伸填满
     */
    public static final int stretched = 2130969780;

    /**
     * 选择盒子选中时绘制的箭头颜色
     */
    public static final int tab_arrow_select_color = 2130969832;

    /**
     * 选择盒子未选中时绘制的箭头颜色
     */
    public static final int tab_arrow_unselect_color = 2130969833;

    /**
     * 选择盒子选中时的标签颜色
     */
    public static final int tab_text_select_color = 2130969834;

    /**
     * 标签的样式
     */
    public static final int tab_text_style = 2130969835;

    /**
     * 选择盒子未选中时的的标签颜色
     */
    public static final int tab_text_unselect_color = 2130969836;

    /**
     *  Flow布局标签的位置
     */
    public static final int tag_gravity = 2130969837;

    /**
     * 工具类构造函数
     */
    private R$attr()
    {

    }

}
