/*
 * Maps each layout resource name to the int ID that the Android resource system uses to find that
 * layout in the app's resource table. Every member is a public static final int set from a
 * literal, so the class holds no state and runs no code. Callers read the constants and hand them
 * to APIs such as Activity.setContentView or LayoutInflater.inflate. Because the values are
 * compile-time constants, javac copies each number into every class that reads it, so a changed
 * value here only reaches classes that are compiled again. The values rise in the same order as
 * the names sort.
 */
package com.ixvorix.repair;

public final class R$layout {
    /**
     * Private and empty, so no instance can ever be made; the type only holds static constants,
     * and none of them needs an object.
     */
    private R$layout() {
    }

    /**
     * Worked number: 2131492892 is 0x7F0C001C. In Android's resource ID layout the top byte 0x7F
     * is the app's own package, the second byte 0x0C is the resource type that every constant in
     * this class shares, and the low 16 bits, 0x001C, select this entry.
     */
    public static final int activity_account_login = 2131492892;

    /**
     * 2131492893 sits one above the previous entry, matching the sort order of the names. All
     * values in this class are distinct, so one ID names exactly one layout. Because they are
     * constant expressions they can serve as switch case labels, and two equal values there would
     * fail to compile.
     */
    public static final int activity_account_security = 2131492893;

    public static final int activity_address_list = 2131492894;

    public static final int activity_address_new = 2131492895;

    public static final int activity_after_sale_detail = 2131492896;

    public static final int activity_after_sale_goods_select = 2131492897;

    public static final int activity_after_sale_list = 2131492898;

    public static final int activity_after_sale_pack_list = 2131492899;

    public static final int activity_after_sale_pack_track = 2131492900;

    public static final int activity_after_sale_service_select = 2131492901;

    public static final int activity_app_about = 2131492902;

    public static final int activity_app_setting = 2131492903;

    public static final int activity_article_comment = 2131492904;

    public static final int activity_article_detail = 2131492905;

    public static final int activity_article_reply = 2131492906;

    public static final int activity_balance_withdraw = 2131492907;

    public static final int activity_cancellation_complete = 2131492908;

    public static final int activity_cancellation_confirm = 2131492909;

    public static final int activity_cancellation_reject = 2131492910;

    public static final int activity_cancellation_request = 2131492911;

    public static final int activity_cart_goods_list = 2131492912;

    public static final int activity_case_video_buy = 2131492913;

    public static final int activity_case_video_detail = 2131492914;

    public static final int activity_change_phone_number = 2131492915;

    public static final int activity_construction_mechanical = 2131492917;

    public static final int activity_consult_record_list = 2131492918;

    public static final int activity_course_buy = 2131492919;

    public static final int activity_course_detail = 2131492920;

    public static final int activity_course_list = 2131492921;

    public static final int activity_course_list_category = 2131492922;

    public static final int activity_diesel_common_rail = 2131492923;

    public static final int activity_doc_series_search = 2131492924;

    public static final int activity_document_brand = 2131492925;

    public static final int activity_document_buy = 2131492926;

    public static final int activity_document_correct = 2131492927;

    public static final int activity_document_empty = 2131492928;

    public static final int activity_document_html_view = 2131492929;

    public static final int activity_document_img_file_view = 2131492930;

    public static final int activity_document_pdf_file_view = 2131492931;

    public static final int activity_document_table = 2131492932;

    public static final int activity_document_tree = 2131492933;

    public static final int activity_ecu_pin_definition = 2131492934;

    public static final int activity_faultcode_car_search = 2131492936;

    public static final int activity_feedback_detail = 2131492937;

    public static final int activity_feedback_new = 2131492938;

    public static final int activity_follow_brand = 2131492939;

    /**
     * activity_generic_list (2131492940) and fragment_generic_list (2131493075) are separate
     * layouts with separate IDs. The prefix is part of the name, so picking the wrong one still
     * compiles but inflates the other file.
     */
    public static final int activity_generic_list = 2131492940;

    public static final int activity_goods_comment = 2131492941;

    public static final int activity_goods_detail = 2131492942;

    public static final int activity_goods_list = 2131492943;

    public static final int activity_goods_search = 2131492944;

    public static final int activity_issue = 2131492945;

    public static final int activity_issue_comment = 2131492946;

    public static final int activity_issue_detail = 2131492947;

    public static final int activity_issue_new = 2131492948;

    public static final int activity_issue_reply = 2131492949;

    public static final int activity_issue_search = 2131492950;

    public static final int activity_learn_ranking = 2131492951;

    public static final int activity_logistics_edit = 2131492952;

    public static final int activity_logistics_input = 2131492953;

    public static final int activity_logistics_track = 2131492954;

    /**
     * The field name matches the base name of the layout XML file under res/layout. Renaming that
     * file renames this constant, and every reference to the old name stops compiling, so a stale
     * reference becomes a build error and not a run-time crash.
     */
    public static final int activity_main = 2131492955;

    public static final int activity_maintenance_manual = 2131492956;

    public static final int activity_member_activity = 2131492957;

    public static final int activity_message_center = 2131492958;

    public static final int activity_my_attention = 2131492959;

    public static final int activity_my_buy = 2131492960;

    public static final int activity_my_collection = 2131492961;

    public static final int activity_my_friend = 2131492962;

    public static final int activity_my_intro_modify = 2131492963;

    public static final int activity_my_invitation_code = 2131492964;

    public static final int activity_my_learn_overview = 2131492965;

    public static final int activity_my_nickname_modify = 2131492966;

    public static final int activity_my_profile = 2131492967;

    public static final int activity_order_confirm = 2131492969;

    public static final int activity_order_detail = 2131492970;

    public static final int activity_order_list = 2131492971;

    public static final int activity_order_pay_result = 2131492972;

    public static final int activity_password_forget = 2131492973;

    public static final int activity_password_modify = 2131492974;

    public static final int activity_push_profile = 2131492975;

    public static final int activity_register_password = 2131492976;

    public static final int activity_register_phone = 2131492977;

    public static final int activity_repair_case = 2131492978;

    public static final int activity_repair_case_comment = 2131492979;

    public static final int activity_repair_case_detail = 2131492980;

    public static final int activity_repair_case_new = 2131492981;

    public static final int activity_repair_case_reply = 2131492982;

    public static final int activity_repair_case_search = 2131492983;

    public static final int activity_report = 2131492984;

    public static final int activity_request_bulk_refund = 2131492985;

    public static final int activity_request_bulk_return = 2131492986;

    public static final int activity_request_exchange = 2131492987;

    public static final int activity_request_refund = 2131492988;

    /**
     * 2131492990 is 0x7F0C007E: the same 0x7F0C prefix as every layout here, with 0x007E, which is
     * 126, as the entry.
     */
    public static final int activity_splash = 2131492990;

    public static final int activity_static_webview = 2131492991;

    public static final int activity_system_permission = 2131492992;

    public static final int activity_topup_goods = 2131492993;

    public static final int activity_topup_pay = 2131492994;

    public static final int activity_topup_result = 2131492995;

    public static final int activity_truck_fault_code_correct = 2131492996;

    public static final int activity_truck_fault_code_search = 2131492997;

    public static final int activity_truck_fault_code_view = 2131492998;

    public static final int activity_user_overview = 2131492999;

    public static final int activity_vehicle_series = 2131493000;

    public static final int activity_video_comment = 2131493001;

    public static final int activity_video_reply = 2131493002;

    public static final int activity_vin_detail = 2131493003;

    public static final int activity_vin_query = 2131493004;

    public static final int activity_vip_experiential_goods = 2131493005;

    public static final int activity_vip_goods = 2131493006;

    public static final int activity_vip_my = 2131493007;

    public static final int activity_vip_order_pay = 2131493008;

    public static final int activity_vip_purchase_result = 2131493009;

    public static final int activity_vip_upgrade = 2131493010;

    public static final int activity_vod_video_search = 2131493011;

    /**
     * activity_wallet sorts before activity_wallet_authentication because a name that is a prefix
     * of a longer one comes first, giving 2131493012 and then 2131493013.
     */
    public static final int activity_wallet = 2131493012;

    public static final int activity_wallet_authentication = 2131493013;

    public static final int activity_wallet_bank_card = 2131493014;

    public static final int activity_wallet_bank_card_delete = 2131493015;

    public static final int activity_wallet_bank_card_new = 2131493016;

    public static final int activity_wallet_pay_passwd_forget_check = 2131493017;

    public static final int activity_wallet_pay_passwd_forget_confirm = 2131493018;

    public static final int activity_wallet_pay_passwd_forget_new = 2131493019;

    public static final int activity_wallet_pay_passwd_forget_verify = 2131493020;

    public static final int activity_wallet_pay_passwd_modify_check = 2131493021;

    public static final int activity_wallet_pay_passwd_modify_confirm = 2131493022;

    public static final int activity_wallet_pay_passwd_modify_new = 2131493023;

    public static final int activity_wallet_pay_passwd_modify_verify = 2131493024;

    public static final int activity_wallet_pay_passwd_set = 2131493025;

    public static final int activity_wallet_pay_passwd_set_confirm = 2131493026;

    public static final int activity_wallet_pay_passwd_set_verify = 2131493027;

    public static final int activity_wallet_setting = 2131493028;

    public static final int activity_wx_pay_entry = 2131493029;

    /**
     * The ID is a plain int, so the compiler cannot tell it apart from a string, drawable or view
     * ID. Passing it where another kind of resource is expected compiles and only fails when run.
     */
    public static final int bottom_dialog_cart = 2131493032;

    public static final int common_search_toolbar = 2131493033;

    public static final int common_toolbar = 2131493034;

    public static final int data_classify_header = 2131493036;

    /**
     * If an ID is not in the resource table of the running APK, Resources lookups such as
     * getLayout throw Resources.NotFoundException. These numbers can change from one build to the
     * next, so they should be read through the constants and never copied as literals.
     */
    public static final int dialog_captcha = 2131493052;

    public static final int dialog_generic = 2131493056;

    public static final int dialog_interstitial_ad = 2131493061;

    public static final int dialog_share_poster = 2131493062;

    public static final int dialog_transaction_filter = 2131493063;

    public static final int footer_after_sale = 2131493069;

    public static final int footer_order = 2131493070;

    /**
     * 2131493071 is 0x7F0C00CF, entry 207. The entry is the offset from 0x7F0C0000, which is
     * 2131492864, so 2131493071 minus 2131492864 gives 207.
     */
    public static final int fragment_course_chapter = 2131493071;

    public static final int fragment_course_comment = 2131493072;

    public static final int fragment_course_document = 2131493073;

    public static final int fragment_course_introduce = 2131493074;

    public static final int fragment_generic_list = 2131493075;

    public static final int fragment_learn_ranking_week = 2131493076;

    public static final int fragment_mall_main = 2131493077;

    public static final int fragment_master_ranking = 2131493078;

    public static final int fragment_order_list = 2131493079;

    public static final int fragment_tab_home_community = 2131493080;

    public static final int fragment_tab_home_document = 2131493081;

    public static final int fragment_tab_home_my = 2131493082;

    public static final int fragment_tab_video = 2131493083;

    public static final int fragment_video_recommend = 2131493084;

    public static final int frame_lecturer_layout = 2131493085;

    public static final int frame_ratingstar_layout = 2131493086;

    public static final int frame_vod_video_bottom_layout = 2131493087;

    public static final int gv_filter_image = 2131493088;

    public static final int header_after_sale_order = 2131493089;

    public static final int header_course_chapter = 2131493090;

    public static final int header_goods_list_section = 2131493091;

    public static final int header_goods_sku_section = 2131493092;

    public static final int header_order = 2131493093;

    public static final int header_video_group = 2131493094;

    public static final int header_vin_maint_item = 2131493095;

    public static final int item_address_list = 2131493097;

    public static final int item_after_sale_order = 2131493098;

    public static final int item_after_sale_pack = 2131493099;

    public static final int item_after_sale_picture = 2131493100;

    public static final int item_after_sale_sku_input = 2131493101;

    public static final int item_after_sale_sku_select = 2131493102;

    public static final int item_article_list = 2131493103;

    public static final int item_bal_withdraw_record = 2131493104;

    public static final int item_blacklist_list = 2131493105;

    public static final int item_brand_followed = 2131493106;

    public static final int item_cancellation_reject = 2131493107;

    /**
     * Sort order compares characters by code, and '_' comes before 't'. That is why
     * item_car_faultcode_title (2131493108) precedes item_cart_goods (2131493109).
     */
    public static final int item_car_faultcode_title = 2131493108;

    public static final int item_cart_goods = 2131493109;

    public static final int item_comment_goods = 2131493111;

    public static final int item_common_comment = 2131493112;

    public static final int item_common_reply = 2131493113;

    public static final int item_community_module = 2131493114;

    public static final int item_consult_record = 2131493115;

    public static final int item_course_document = 2131493116;

    public static final int item_course_lesson = 2131493117;

    /**
     * 2131493139 is 0x7F0C0113, entry 275. It follows item_course_lesson at 2131493117 in name
     * order, since "course" sorts before "document".
     */
    public static final int item_document = 2131493139;

    public static final int item_document_brand_series = 2131493140;

    public static final int item_document_category = 2131493141;

    public static final int item_document_folder = 2131493142;

    public static final int item_document_table = 2131493143;

    public static final int item_document_tree = 2131493144;

    public static final int item_feedback = 2131493145;

    public static final int item_frag_learn_ranking = 2131493146;

    public static final int item_frag_master_ranking = 2131493147;

    public static final int item_generic_filter = 2131493148;

    public static final int item_goods_column_one = 2131493149;

    public static final int item_goods_column_two = 2131493150;

    public static final int item_goods_group = 2131493151;

    public static final int item_goods_sku = 2131493152;

    public static final int item_intorduce = 2131493153;

    public static final int item_issue_comment = 2131493154;

    public static final int item_issue_cost = 2131493155;

    public static final int item_issue_detail_picture = 2131493156;

    public static final int item_issue_list = 2131493157;

    public static final int item_member_activity = 2131493158;

    /**
     * item_menu is a layout ID in the 0x7F0C range (2131493159 is 0x7F0C0127), not a menu
     * resource. Menu IDs live in R$menu under a different type byte, so passing this value to a
     * MenuInflater would not load a menu.
     */
    public static final int item_menu = 2131493159;

    public static final int item_my_document_collection = 2131493160;

    public static final int item_my_friend = 2131493161;

    public static final int item_order_goods_sku = 2131493162;

    public static final int item_order_sku_request = 2131493163;

    public static final int item_popup_brand_header = 2131493164;

    public static final int item_rebate_monthly_commission = 2131493166;

    public static final int item_rebate_rebate_record = 2131493167;

    public static final int item_repaircase_comment_list = 2131493168;

    public static final int item_repaircase_detail_picture = 2131493169;

    public static final int item_repaircase_list = 2131493170;

    public static final int item_report_type = 2131493171;

    public static final int item_topup_goods = 2131493172;

    public static final int item_train_certificate = 2131493173;

    public static final int item_truck_faultcode = 2131493174;

    public static final int item_user_follower_list = 2131493175;

    public static final int item_user_following_list = 2131493176;

    public static final int item_user_notice = 2131493177;

    public static final int item_vehicle_brand = 2131493178;

    public static final int item_video_vod = 2131493179;

    public static final int item_vin_attribute = 2131493180;

    public static final int item_vin_history = 2131493181;

    public static final int item_vip_buy = 2131493182;

    public static final int item_vip_privilege = 2131493183;

    public static final int item_vip_record = 2131493184;

    public static final int item_vod_category = 2131493185;

    public static final int item_wallet_transaction = 2131493186;

    public static final int item_withdraw_option = 2131493187;

    /**
     * Reading this field never initializes this class, because the compiler places the literal
     * 2131493192 at each use site instead of a field access.
     */
    public static final int layout_bottom_dialog = 2131493192;

    public static final int layout_bottom_faultcode_dialog = 2131493193;

    public static final int layout_top_tips = 2131493238;

    public static final int layout_video_mount_card = 2131493239;

    /**
     * 2131493306 is 0x7F0C01BA, entry 442. Its type byte 0x0C is the same as for the activity_ and
     * item_ layouts, so popup, dialog and fragment layouts share one resource type and differ only
     * by name and entry.
     */
    public static final int popup_brand_list = 2131493306;

    public static final int popup_custom_select = 2131493307;

    public static final int search_toolbar = 2131493330;

    public static final int tab_item_layout = 2131493355;

    /**
     * Every value here lies between 2131492892 and 2131493388, well below Integer.MAX_VALUE of
     * 2147483647. So each is a positive int, and none can be confused with 0, which Android never
     * treats as a valid resource ID.
     */
    public static final int view_global_loading_status = 2131493385;

    public static final int view_line_divider = 2131493386;

    public static final int view_line_dp10 = 2131493387;

    /**
     * This is the last and highest layout ID: 2131493388 is 0x7F0C020C, entry 524, well inside the
     * 16-bit entry field, whose limit is 0xFFFF.
     */
    public static final int view_line_grey = 2131493388;
}
