package com.ralsavia.widget;

public final class R$layout {

    public static final int design_layout_snackbar = 2131493039;
    public static final int design_layout_snackbar_include = 2131493040;

    /**
     * 通用toolbar
     */
    public static final int wl_common_toolbar = 2131493399;
    /**
     * view line
     */
    public static final int wl_view_line_grey = 2131493414;

    /**
     * 列表项view
     */
    public static final int wl_view_list_item = 2131493415;
    /**
     *  tag布局tab
     */
    public static final int wl_item_tag_layout = 2131493410;

    /**
     * wl dialog upgrade
     */
    public static final int wl_dialog_upgrade = 2131493402;
    /**
     * wl input number
     */
    public static final int wl_input_number = 2131493403;

    /**
     * 单选popup
     */
    public static final int wl_popup_single_select = 2131493413;
    /**
     * 网格选择popup
     */
    public static final int wl_popup_grid_select = 2131493411;
    /**
     * 单选item
     */
    public static final int wl_item_popup_single = 2131493407;
    /**
     * 多选item
     */
    public static final int wl_item_mul_select = 2131493405;

    /**
     * 多选popup
     */
    public static final int wl_popup_mul_select = 2131493412;

    /**
     * item pop parent
     */
    public static final int wl_item_pop_parent = 2131493406;
    /**
     * item mul item
     */
    public static final int wl_item_mul_item = 2131493404;
    /**
     * view rating list
     */
    public static final int wl_view_rating_list = 2131493416;
    /**
     *  标签文本
     */
    public static final int wl_item_tab_filter = 2131493409;
    /**
     * widget marquee text view layout
     */
    public static final int widget_marquee_text_view = 2131493397;
    /**
     * 支持识别车架号的键盘布局
     */
    public static final int widget_keyborad_vin_view = 2131493396;
    /**
     * 车架号键盘展示PopupWindow布局
     */
    public static final int widget_popup_window_vin = 2131493398;
    /**
     * 地址选择[省、市、区级联]
     */
    public static final int wheel_picker_custom_ui_address = 2131493389;
    /**
     * item rating star
     */
    public static final int wl_item_rating_star = 2131493408;
    /**
     * wl dialog generic
     */
    public static final int wl_dialog_generic = 2131493401;
    /**
     * wl dialog bottom sheet search 对话框 - 底部编辑框
     */
    public static final int wl_dialog_bottom_sheet_search = 2131493400;

    /**
     * 工具类构造函数
     */
    private R$layout()
    {

    }

}
