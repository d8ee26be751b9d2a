package com.ralsavia.widget;

public final class R$id {

    /**
     * toolbar container
     */
    public static final int action_bar_container = 2131296316;
    /**
     * auto
     */
    public static final int auto = 2131296348;
    /**
     * auto center
     */
    public static final int auto_center = 2131296352;
    /**
     * bottom
     */
    public static final int bottom = 2131296378;
    /**
     * center
     */
    public static final int center = 2131296453;
    /**
     * chevron
     */
    public static final int chevron = 2131296463;
    /**
     * custom
     */
    public static final int custom = 2131296534;
    /**
     * horizontal
     */
    public static final int horizontal = 2131296720;
    /**
     * immersion fit layout overlap
     */
    public static final int immersion_fits_layout_overlap = 2131296751;
    /**
     * immersion navigation bar view
     */
    public static final int immersion_navigation_bar_view = 2131296752;
    /**
     * immersion status bar view
     */
    public static final int immersion_status_bar_view = 2131296753;
    /**
     * left
     */
    public static final int left = 2131296944;
    /**
     * linear
     */
    public static final int linear = 2131296950;
    /**
     * none
     */
    public static final int none = 2131297215;
    /**
     * right
     */
    public static final int right = 2131297290;
    /**
     * smart
     */
    public static final int smart = 2131297495;
    /**
     * snackbar 动作按钮
     */
    public static final int snackbar_action = 2131297496;
    /**
     * snackbar 文本
     */
    public static final int snackbar_text = 2131297497;
    /**
     * top
     */
    public static final int top = 2131297737;

    /**
     * vertical
     */
    public static final int vertical = 2131298496;

    /**
     * 通用toolbar
     */
    public static final int common_toolbar = 2131296496;
    /**
     *  common toolbar right tv
     */
    public static final int common_toolbar_right_tv = 2131296497;
    /**
     *  共用导航文本
     */
    public static final int common_toolbar_title_tv = 2131296498;
    /**
     * ivListItemImage 选项图标
     */
    public static final int iv_list_item_image = 2131296842;
    /**
     * ivListItemRedDot 选项红点
     */
    public static final int iv_list_item_red_dot = 2131296843;
    /**
     * ivListItemTip 选项提示
     */
    public static final int iv_list_item_tip = 2131296844;
    /**
     * 自定义布局嵌入区域
     */
    public static final int fl_list_item_accessory_view = 2131296687;

    /**
     * tvListItemTitle
     */
    public static final int tv_list_item_title = 2131298105;

    /**
     * tvListItemExtra
     */
    public static final int tv_list_item_extra = 2131298104;

    /**
     *  tab文本
     */
    public static final int tv_tab = 2131298293;

    /**
     * wheel_picker_address_wheel
     */
    public static final int wheel_picker_address_wheel = 2131298567;
    /**
     * wheel_picker_address_cancel
     */
    public static final int wheel_picker_address_cancel = 2131298565;
    /**
     * wheel_picker_address_confirm
     */
    public static final int wheel_picker_address_confirm = 2131298566;
    /**
     * tvDialogGenericTitle
     */
    public static final int tv_dialog_generic_title = 2131297939;
    /**
     * tvDialogGenericContent
     */
    public static final int tv_dialog_generic_content = 2131297938;
    /**
     * vwDialogGenericLineH
     */
    public static final int vw_dialog_generic_line_h = 2131298550;
    /**
     * vwDialogGenericLineV
     */
    public static final int vw_dialog_generic_line_v = 2131298551;
    /**
     * tvDialogGenericCancel
     */
    public static final int tv_dialog_generic_cancel = 2131297936;
    /**
     * tvDialogGenericConfirm
     */
    public static final int tv_dialog_generic_confirm = 2131297937;
    /**
     * tvDialogUpgradeCancel
     */
    public static final int tv_dialog_upgrade_cancel = 2131297940;
    /**
     * tvDialogUpgradeConfirm
     */
    public static final int tv_dialog_upgrade_confirm = 2131297941;
    /**
     * tvDialogUpgradeContent
     */
    public static final int tv_dialog_upgrade_content = 2131297942;
    /**
     * tvDialogUpgradeNewVersion
     */
    public static final int tv_dialog_upgrade_new_version = 2131297943;
    /**
     * tvDialogUpgradeSize
     */
    public static final int tv_dialog_upgrade_size = 2131297944;
    /**
     * tv pop parent content
     */
    public static final int tv_pop_parent_content = 2131298228;
    /**
     * btn mul item content
     */
    public static final int btn_mul_item_content = 2131296417;
    /**
     * btn popup mul select confirm
     */
    public static final int btn_popup_mul_select_confirm = 2131296421;
    /**
     * btn popup mul select reset
     */
    public static final int btn_popup_mul_select_reset = 2131296422;
    /**
     * etBottomSheetContent
     */
    public static final int et_bottom_sheet_content = 2131296605;
    /**
     * tvBottomSheetAction
     */
    public static final int tv_bottom_sheet_action = 2131297860;
    /**
     * tv input number value
     */
    public static final int tv_input_number_value = 2131298040;
    /**
     * tv input number add
     */
    public static final int tv_input_number_add = 2131298038;
    /**
     * tv input number subtract
     */
    public static final int tv_input_number_subtract = 2131298039;
    /**
     * ll popup mul select bottom clean
     */
    public static final int ll_popup_mul_select_bottom_clean = 2131297065;
    /**
     * ll popup mul select bottom reset
     */
    public static final int ll_popup_mul_select_bottom_reset = 2131297066;
    /**
     * rv popup mul select list
     */
    public static final int rv_popup_mul_select_list = 2131297411;
    /**
     * tv mul select classify name
     */
    public static final int tv_mul_select_classify_name = 2131298133;
    /**
     * rv mul select select
     */
    public static final int rv_mul_select_select = 2131297404;
    /**
     * tv tab filter name
     */
    public static final int tv_tab_filter_name = 2131298294;
    /**
     * marquee text content
     */
    public static final int tv_marquee_text_content = 2131298111;
    /**
     * Grid View - 列表
     */
    public static final int rv_popup_grid_select_list = 2131297410;
    /**
     * Grid View - 底部布局
     */
    public static final int tv_popup_grid_select_bottom = 2131298231;
    /**
     * Grid View - 外边距
     */
    public static final int vw_popup_grid_select_outside = 2131298555;
    /**
     * popup mul select bottom clean
     */
    public static final int tv_popup_mul_select_clean = 2131298232;
    /**
     * popup mul select bottom confirm
     */
    public static final int tv_popup_mul_select_confirm = 2131298233;
    /**
     * vw popup mul select divider
     */
    public static final int vw_popup_mul_select_divider = 2131298556;
    /**
     * vw popup mul select outside
     */
    public static final int vw_popup_mul_select_outside = 2131298557;
    /**
     * keyboard vin view
     */
    public static final int vk_keyboard_vin_view = 2131298530;
    /**
     * rv popup single select list
     */
    public static final int rv_popup_single_select_list = 2131297412;
    /**
     * popup outside
     */
    public static final int v_popup_single_select_outside = 2131298495;
    /**
     * popup single content
     */
    public static final int tv_popup_single_content = 2131298234;
    /**
     * vw popup single baseline
     */
    public static final int vw_popup_single_baseline = 2131298558;
    /**
     * widget vin keyboard 0
     */
    public static final int widget_vin_keyboard_0 = 2131298594;
    /**
     * widget vin keyboard 1
     */
    public static final int widget_vin_keyboard_1 = 2131298595;
    /**
     * widget vin keyboard 2
     */
    public static final int widget_vin_keyboard_2 = 2131298596;
    /**
     * widget vin keyboard 3
     */
    public static final int widget_vin_keyboard_3 = 2131298597;
    /**
     * widget vin keyboard 4
     */
    public static final int widget_vin_keyboard_4 = 2131298598;
    /**
     * widget vin keyboard 5
     */
    public static final int widget_vin_keyboard_5 = 2131298599;
    /**
     * widget vin keyboard 6
     */
    public static final int widget_vin_keyboard_6 = 2131298600;
    /**
     * widget vin keyboard 7
     */
    public static final int widget_vin_keyboard_7 = 2131298601;
    /**
     * widget vin keyboard 8
     */
    public static final int widget_vin_keyboard_8 = 2131298602;
    /**
     * widget vin keyboard 9
     */
    public static final int widget_vin_keyboard_9 = 2131298603;
    /**
     * widget vin keyboard a
     */
    public static final int widget_vin_keyboard_a = 2131298604;
    /**
     * widget vin keyboard b
     */
    public static final int widget_vin_keyboard_b = 2131298605;
    /**
     * widget vin keyboard c
     */
    public static final int widget_vin_keyboard_c = 2131298606;
    /**
     * widget vin keyboard d
     */
    public static final int widget_vin_keyboard_d = 2131298607;
    /**
     * widget vin keyboard delete
     */
    public static final int widget_vin_keyboard_delete = 2131298608;
    /**
     * widget vin keyboard e
     */
    public static final int widget_vin_keyboard_e = 2131298609;
    /**
     * widget vin keyboard f
     */
    public static final int widget_vin_keyboard_f = 2131298610;
    /**
     * widget vin keyboard g
     */
    public static final int widget_vin_keyboard_g = 2131298611;
    /**
     * widget vin keyboard h
     */
    public static final int widget_vin_keyboard_h = 2131298612;
    /**
     * widget vin keyboard i
     */
    public static final int widget_vin_keyboard_i = 2131298613;
    /**
     * widget vin keyboard j
     */
    public static final int widget_vin_keyboard_j = 2131298614;
    /**
     * widget vin keyboard k
     */
    public static final int widget_vin_keyboard_k = 2131298615;
    /**
     * widget vin keyboard l
     */
    public static final int widget_vin_keyboard_l = 2131298616;
    /**
     * widget vin keyboard m
     */
    public static final int widget_vin_keyboard_m = 2131298617;
    /**
     * widget vin keyboard n
     */
    public static final int widget_vin_keyboard_n = 2131298618;
    /**
     * widget vin keyboard o
     */
    public static final int widget_vin_keyboard_o = 2131298619;
    /**
     * widget vin keyboard ok
     */
    public static final int widget_vin_keyboard_ok = 2131298620;
    /**
     * widget vin keyboard p
     */
    public static final int widget_vin_keyboard_p = 2131298621;
    /**
     * widget vin keyboard q
     */
    public static final int widget_vin_keyboard_q = 2131298622;
    /**
     * widget vin keyboard r
     */
    public static final int widget_vin_keyboard_r = 2131298623;
    /**
     * widget vin keyboard s
     */
    public static final int widget_vin_keyboard_s = 2131298624;
    /**
     * widget vin keyboard t
     */
    public static final int widget_vin_keyboard_t = 2131298625;
    /**
     * widget vin keyboard u
     */
    public static final int widget_vin_keyboard_u = 2131298626;
    /**
     * widget vin keyboard v
     */
    public static final int widget_vin_keyboard_v = 2131298627;
    /**
     * widget vin keyboard voice
     */
    public static final int widget_vin_keyboard_voice = 2131298628;
    /**
     * widget vin keyboard w
     */
    public static final int widget_vin_keyboard_w = 2131298629;
    /**
     * widget vin keyboard x
     */
    public static final int widget_vin_keyboard_x = 2131298630;
    /**
     * widget vin keyboard y
     */
    public static final int widget_vin_keyboard_y = 2131298631;
    /**
     * widget vin keyboard z
     */
    public static final int widget_vin_keyboard_z = 2131298632;
    /**
     * pb progress bar
     */
    public static final int wl_pb_progress_bar = 2131298636;
    /**
     * rsv rating star
     */
    public static final int wl_rsv_rating_star = 2131298637;

    /**
     * rv rating list
     */
    public static final int wl_rv_rating_list = 2131298638;
    /**
     * tv rating num
     */
    public static final int wl_tv_rating_num = 2131298639;

    /**
     * 工具类构造函数
     */
    private R$id()
    {

    }

}
