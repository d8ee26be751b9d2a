/*
 * Maps 1390 names to fixed int identifiers and does nothing else: there are no methods, no shared
 * mutable state and no order in which anything must be called. Each field is a compile-time
 * constant, so the compiler copies the number into every class that names it rather than reading
 * it from here at run time. All values share the upper sixteen bits 0x7f09. Their lower halves
 * rise through the file in the character-code order of the field names, from 0x0035 to 0x095e, so
 * no two fields hold the same value.
 */
package com.ixvorix.repair;

/**
 * Final, with only static members and a private constructor, so it is never subclassed or
 * instantiated and works purely as a namespace. Reading one of these fields does not trigger class
 * initialization, because Java resolves a constant variable at compile time. By the same rule, a
 * changed number here reaches a referring class only when that class is compiled again; classes
 * built earlier keep the old number.
 */
public final class R$id {
  /**
   * Lowest value in the file. As a decimal int, 0x7f090035 is 2131296309: the shared upper half
   * 0x7f090000 is 2131296256 and the low half 0x35 adds 53. The leading hex digit 7 leaves the
   * sign bit clear, so this value and every later one is positive and none is zero.
   */
  public static final int acl_address_new_picker_layout = 0x7f090035;

  /**
   * The step from 0x35 to 0x71 is 60, so the values are not dense. Adding one to a field's value
   * does not give the next field; 0x36 through 0x70 belong to no field of this class.
   */
  public static final int biv_doc_img = 0x7f090071;

  /**
   * The four bn_ fields take 0x74 through 0x77 with no gap, only because no other name here sorts
   * between them. That bn_goods_detail_banner + 1 equals bn_mall_main_banner comes from this
   * ordering, not from a rule of the class, so each field is reached by its name.
   */
  public static final int bn_goods_detail_banner = 0x7f090074;

  public static final int bn_mall_main_banner = 0x7f090075;

  public static final int bn_tab_home_document_banner = 0x7f090076;

  public static final int bn_video_recommend_banner = 0x7f090077;

  /**
   * brand_line at 0x8b and brief_lecturer at 0x8c fall between the bn_ and btn_ groups because
   * names compare character by character: bn < brand since 'n' < 'r', brand < brief since 'a' <
   * 'i', and brief < btn since 'r' < 't'.
   */
  public static final int brand_line = 0x7f09008b;

  public static final int brief_lecturer = 0x7f09008c;

  /**
   * The btn_ group runs from 0x8f here to 0xb9 at btn_wpps_verify_submit. That span has 43
   * possible values (0xb9 − 0x8f + 1) but only 33 btn_ fields, so ten values inside the group,
   * such as 0x93 and 0x9b, match no field.
   */
  public static final int btn_account_login_login = 0x7f09008f;

  public static final int btn_app_setting_exit = 0x7f090090;

  /**
   * btn_bank_card_del_submit (0x91) precedes btn_bankcard_submit (0x92) because after the shared
   * text bank the next characters are '_' (0x5f) and 'c' (0x63). An underscore sorts before any
   * lowercase letter throughout this file.
   */
  public static final int btn_bank_card_del_submit = 0x7f090091;

  public static final int btn_bankcard_submit = 0x7f090092;

  /**
   * btn_cancellation_complete, _confirm and _request take 0x94, 0x95 and 0x96 in the alphabetical
   * order of their last word, so the values say nothing about which of them is used first.
   */
  public static final int btn_cancellation_complete = 0x7f090094;

  public static final int btn_cancellation_confirm = 0x7f090095;

  public static final int btn_cancellation_request = 0x7f090096;

  /**
   * car_faultcode sorts after cancellation because the third letters differ, 'n' < 'r', which is
   * why 0x97 follows the cancellation trio.
   */
  public static final int btn_car_faultcode_search = 0x7f090097;

  public static final int btn_cart_goods_input_number = 0x7f090098;

  public static final int btn_case_video_buy_pay = 0x7f090099;

  public static final int btn_change_phone_submit = 0x7f09009a;

  public static final int btn_course_buy_pay = 0x7f09009c;

  public static final int btn_document_buy_pay = 0x7f09009d;

  public static final int btn_feedback_submit = 0x7f09009e;

  public static final int btn_goods_search_search = 0x7f09009f;

  public static final int btn_member_activity_pay = 0x7f0900a0;

  /**
   * Two values, 0xa1 and 0xa2, are unused between btn_member_activity_pay at 0xa0 and this field
   * at 0xa3.
   */
  public static final int btn_password_set_submit = 0x7f0900a3;

  public static final int btn_phone_register_next = 0x7f0900a4;

  /**
   * Three values, 0xa5 to 0xa7, are unused before this field, so btn_phone_register_next at 0xa4
   * and btn_pwd_forget_next at 0xa8 differ by four even though they are neighbours in the file.
   */
  public static final int btn_pwd_forget_next = 0x7f0900a8;

  public static final int btn_pwd_modify_submit = 0x7f0900a9;

  public static final int btn_report_submit = 0x7f0900aa;

  public static final int btn_topup_goods_click = 0x7f0900ae;

  public static final int btn_truck_faultcode_search = 0x7f0900af;

  public static final int btn_vip_exp_goods_pay = 0x7f0900b0;

  public static final int btn_vip_goods_pay = 0x7f0900b1;

  public static final int btn_vip_upgrade_upgrade = 0x7f0900b2;

  public static final int btn_vod_video_bottom_buy = 0x7f0900b3;

  public static final int btn_vod_video_search_search = 0x7f0900b4;

  /**
   * The last five btn_ fields, btn_wa_submit through btn_wpps_verify_submit, hold 0xb5 to 0xb9
   * with no gap. wa sorts first because 'a' < 'p' at the second letter, and the wppc, wppf, wppm
   * and wpps names then follow their fourth letter.
   */
  public static final int btn_wa_submit = 0x7f0900b5;

  public static final int btn_wppc_forget_next = 0x7f0900b6;

  public static final int btn_wppf_verify_submit = 0x7f0900b7;

  public static final int btn_wppm_verify_submit = 0x7f0900b8;

  public static final int btn_wpps_verify_submit = 0x7f0900b9;

  /**
   * captcha_webview at 0xc1 follows 0xb9 after seven unused values. It is the first name starting
   * with c, so the cb_, civ_, cl_ and later groups all lie above it.
   */
  public static final int captcha_webview = 0x7f0900c1;

  public static final int cb_item_frag_coll_data = 0x7f0900c3;

  /**
   * The civ_ group fills 0xd2 through 0xe3 with no gap: 18 names across 18 values (0xe3 − 0xd2 +
   * 1). Names sharing the text after civ_ elsewhere, such as iv_my_home_tab_login_right, lie far
   * away, at 0x252.
   */
  public static final int civ_blacklist_user_header = 0x7f0900d2;

  public static final int civ_common_comment_avatar = 0x7f0900d3;

  public static final int civ_issue_comment_user_header = 0x7f0900d4;

  public static final int civ_issue_detail_user_header = 0x7f0900d5;

  public static final int civ_issue_list_user_header = 0x7f0900d6;

  public static final int civ_item_repaircase_list_avatar = 0x7f0900d7;

  public static final int civ_learn_ranking_user_header = 0x7f0900d8;

  public static final int civ_master_ranking_user_header = 0x7f0900d9;

  /**
   * civ_my_home_tab_login_header sorts before civ_my_home_tab_not_login_header because 'l' < 'n',
   * giving 0xda and 0xdb. The login name holds the smaller number in each such pair in this file,
   * for example 0x252 against 0x254 for iv_ and 0x42f against 0x431 for rl_.
   */
  public static final int civ_my_home_tab_login_header = 0x7f0900da;

  public static final int civ_my_home_tab_not_login_header = 0x7f0900db;

  public static final int civ_my_profile_avatar = 0x7f0900dc;

  public static final int civ_repaircase_comment_avatar = 0x7f0900dd;

  public static final int civ_repaircase_detail_user_header = 0x7f0900de;

  public static final int civ_user_follower_user_header = 0x7f0900df;

  public static final int civ_user_following_user_header = 0x7f0900e0;

  public static final int civ_user_overview_user_header = 0x7f0900e1;

  public static final int civ_video_tab_header = 0x7f0900e2;

  public static final int civ_vip_my_user_header = 0x7f0900e3;

  /**
   * The cl_ fields take 0xe5 to 0xe9. The two cl_video_vod_ names end in left and right and sit in
   * that order, at 0xe8 and 0xe9.
   */
  public static final int cl_goods_detail_layout = 0x7f0900e5;

  public static final int cl_order_confirm_footer = 0x7f0900e6;

  public static final int cl_video_tab_top = 0x7f0900e7;

  public static final int cl_video_vod_left = 0x7f0900e8;

  public static final int cl_video_vod_right = 0x7f0900e9;

  /**
   * A name that is a prefix of another sorts first, so common_toolbar at 0xf0 precedes
   * common_toolbar_right_tv at 0xf1 and common_toolbar_title_tv at 0xf2.
   */
  public static final int common_toolbar = 0x7f0900f0;

  public static final int common_toolbar_right_tv = 0x7f0900f1;

  public static final int common_toolbar_title_tv = 0x7f0900f2;

  /**
   * The cons_ group holds 11 names over 0xf5 to 0xff with no gap (0xff − 0xf5 + 1 = 11).
   */
  public static final int cons_address_list_body = 0x7f0900f5;

  public static final int cons_after_sale_order_goods = 0x7f0900f6;

  /**
   * exchange precedes return because 'e' < 'r', which gives 0xf7 and 0xf8.
   */
  public static final int cons_after_sale_service_select_exchange = 0x7f0900f7;

  public static final int cons_after_sale_service_select_return = 0x7f0900f8;

  public static final int cons_after_sale_sku_select_right = 0x7f0900f9;

  public static final int cons_goods_column_one = 0x7f0900fa;

  public static final int cons_goods_column_two = 0x7f0900fb;

  public static final int cons_header_goods_list_section = 0x7f0900fc;

  public static final int cons_order_detail_buttons_footer_layout = 0x7f0900fd;

  public static final int cons_order_detail_payment_footer = 0x7f0900fe;

  /**
   * cons_video_mount_card takes 0xff, the last value whose low half fits in one byte. The next
   * field is 0x10c. Compared by their lowest byte alone, ctv_ (0x0c) would fall below cons_
   * (0xff); only the whole value keeps the name order.
   */
  public static final int cons_video_mount_card = 0x7f0900ff;

  /**
   * The ctv_ fields fill 0x10c to 0x114, nine values for nine names. The four ctv_document_ names
   * sort by their third word: content, icon, other, title.
   */
  public static final int ctv_document_content_error_type = 0x7f09010c;

  public static final int ctv_document_icon_error_type = 0x7f09010d;

  public static final int ctv_document_other_error_type = 0x7f09010e;

  public static final int ctv_document_title_error_type = 0x7f09010f;

  public static final int ctv_feedback_func_error = 0x7f090110;

  public static final int ctv_feedback_other = 0x7f090111;

  public static final int ctv_feedback_report = 0x7f090112;

  public static final int ctv_feedback_suggest = 0x7f090113;

  public static final int ctv_phone_register_agree = 0x7f090114;

  /**
   * cv_bank_card_view at 0x119 sorts after every ctv_ name because 'v' > 't' at the second letter.
   */
  public static final int cv_bank_card_view = 0x7f090119;

  /**
   * The dl_ group takes five consecutive values, 0x131 to 0x135. The gap below it, from 0x119,
   * leaves 23 values unused (0x11a to 0x130).
   */
  public static final int dl_document_brand_drawer_layout = 0x7f090131;

  public static final int dl_document_tree_drawer = 0x7f090132;

  public static final int dl_ecu_pin_drawer_layout = 0x7f090133;

  public static final int dl_maint_manual_drawer_layout = 0x7f090134;

  public static final int dl_vehicle_series_drawer = 0x7f090135;

  /**
   * ed_ precedes et_ because 'd' < 't', so ed_request_refund_description at 0x143 is the only
   * field between the dl_ group and the first et_ value at 0x150.
   */
  public static final int ed_request_refund_description = 0x7f090143;

  /**
   * The et_ group starts here at 0x150 and ends at 0x19b. That span has 76 possible values and the
   * group has 75 fields, so exactly one value, 0x15d, is unused.
   */
  public static final int et_account_login_code = 0x7f090150;

  public static final int et_account_login_passwd = 0x7f090151;

  public static final int et_account_login_phone = 0x7f090152;

  public static final int et_address_new_area = 0x7f090153;

  public static final int et_address_new_phone_number = 0x7f090154;

  public static final int et_address_new_user_name = 0x7f090155;

  public static final int et_article_comment_content = 0x7f090156;

  public static final int et_article_reply_content = 0x7f090157;

  public static final int et_bankcard_bank_name = 0x7f090158;

  public static final int et_bankcard_branch = 0x7f090159;

  public static final int et_bankcard_idcard = 0x7f09015a;

  public static final int et_bankcard_number = 0x7f09015b;

  public static final int et_bankcard_realname = 0x7f09015c;

  /**
   * 0x15d, the one unused value in the et_ group, sits just below this field at 0x15e.
   */
  public static final int et_cancellation_verify_code = 0x7f09015e;

  public static final int et_car_faultcode_code = 0x7f09015f;

  /**
   * The four et_change_phone_ fields run from 0x160 to 0x163 in the order code, current_phone,
   * new_phone, password, which is alphabetical and not any order of input.
   */
  public static final int et_change_phone_code = 0x7f090160;

  public static final int et_change_phone_current_phone = 0x7f090161;

  public static final int et_change_phone_new_phone = 0x7f090162;

  public static final int et_change_phone_password = 0x7f090163;

  public static final int et_comment_goods_content = 0x7f090164;

  public static final int et_doc_series_search = 0x7f090165;

  public static final int et_document_brand_search = 0x7f090166;

  public static final int et_document_content = 0x7f090167;

  public static final int et_ecu_pin_search = 0x7f090168;

  public static final int et_feedback_content = 0x7f090169;

  public static final int et_goods_search_content = 0x7f09016a;

  public static final int et_issue_comment_content = 0x7f09016b;

  public static final int et_issue_comment_image = 0x7f09016c;

  public static final int et_issue_new_desc = 0x7f09016d;

  public static final int et_issue_new_detection = 0x7f09016e;

  public static final int et_issue_new_title = 0x7f09016f;

  public static final int et_issue_reply_content = 0x7f090170;

  public static final int et_logistics_edit_logistics_no = 0x7f090171;

  public static final int et_logistics_input_description = 0x7f090172;

  public static final int et_logistics_input_logistics_no = 0x7f090173;

  public static final int et_maint_manua_search = 0x7f090174;

  public static final int et_member_activity_invitation_code = 0x7f090175;

  public static final int et_my_intro_modify_content = 0x7f090176;

  public static final int et_my_nickname_modify_nickname = 0x7f090177;

  public static final int et_order_confirm_remark = 0x7f090178;

  public static final int et_password_set_invitation_code = 0x7f090179;

  /**
   * et_password_set_password (0x17a) comes before et_password_set_password_confirm (0x17b) because
   * the shorter name is a prefix of the longer. et_password_set_invitation_code at 0x179 precedes
   * both because 'i' < 'p'.
   */
  public static final int et_password_set_password = 0x7f09017a;

  public static final int et_password_set_password_confirm = 0x7f09017b;

  public static final int et_phone_register_code = 0x7f09017c;

  public static final int et_phone_register_phone = 0x7f09017d;

  /**
   * The et_pwd_forget_ fields run from 0x17e to 0x181 as code, confirm_pwd, new_pwd, phone. The
   * same alphabetical rule orders the et_pwd_modify_ trio at 0x182 to 0x184 as confirm_pwd,
   * new_pwd, old_pwd.
   */
  public static final int et_pwd_forget_code = 0x7f09017e;

  public static final int et_pwd_forget_confirm_pwd = 0x7f09017f;

  public static final int et_pwd_forget_new_pwd = 0x7f090180;

  public static final int et_pwd_forget_phone = 0x7f090181;

  public static final int et_pwd_modify_confirm_pwd = 0x7f090182;

  public static final int et_pwd_modify_new_pwd = 0x7f090183;

  public static final int et_pwd_modify_old_pwd = 0x7f090184;

  public static final int et_repair_case_new_analyze = 0x7f090185;

  public static final int et_repair_case_new_faultcode = 0x7f090186;

  public static final int et_repair_case_new_summary = 0x7f090187;

  public static final int et_repaircase_comment_content = 0x7f090188;

  public static final int et_repaircase_new_description = 0x7f090189;

  public static final int et_repaircase_new_title = 0x7f09018a;

  public static final int et_repaircase_reply_content = 0x7f09018b;

  public static final int et_report_content = 0x7f09018c;

  public static final int et_search_toolbar_content = 0x7f09018d;

  public static final int et_truck_faultcode_code = 0x7f09018e;

  public static final int et_truck_faultcode_content = 0x7f09018f;

  public static final int et_video_comment_content = 0x7f090190;

  public static final int et_video_reply_content = 0x7f090191;

  public static final int et_vin_query_vin = 0x7f090192;

  public static final int et_vip_goods_invitation_code = 0x7f090193;

  public static final int et_vod_video_search_content = 0x7f090194;

  /**
   * et_wa_idcard at 0x195 precedes et_wa_realname at 0x196 because 'i' < 'r'.
   * et_wppc_forget_idcard and et_wppc_forget_realname follow the same rule at 0x197 and 0x198.
   */
  public static final int et_wa_idcard = 0x7f090195;

  public static final int et_wa_realname = 0x7f090196;

  public static final int et_wppc_forget_idcard = 0x7f090197;

  public static final int et_wppc_forget_realname = 0x7f090198;

  /**
   * The three et_wpp*_verify_code fields hold 0x199, 0x19a and 0x19b, ordered by the letters f, m
   * and s. 0x19b is the highest et_ value.
   */
  public static final int et_wppf_verify_code = 0x7f090199;

  public static final int et_wppm_verify_code = 0x7f09019a;

  public static final int et_wpps_verify_code = 0x7f09019b;

  /**
   * fiv takes 0x1aa, after 14 unused values above 0x19b (0x1aa − 0x19b = 15).
   */
  public static final int fiv = 0x7f0901aa;

  /**
   * The fl_ fields hold 0x1ac, 0x1ad and 0x1ae, then 0x1b0, 0x1b1 and 0x1b2. 0x1af, between
   * fl_goods_search_flow and fl_main_frame_layout, belongs to no field.
   */
  public static final int fl_bank_card_add = 0x7f0901ac;

  public static final int fl_car_faultcode_empty = 0x7f0901ad;

  public static final int fl_goods_search_flow = 0x7f0901ae;

  public static final int fl_main_frame_layout = 0x7f0901b0;

  public static final int fl_vod_video_search_flow = 0x7f0901b1;

  public static final int fl_wa_front = 0x7f0901b2;

  /**
   * ftb_course_list_category_filtertab (0x1ba) precedes ftb_course_list_filter (0x1bb) because at
   * the first differing letter 'c' < 'f'.
   */
  public static final int ftb_course_list_category_filtertab = 0x7f0901ba;

  public static final int ftb_course_list_filter = 0x7f0901bb;

  /**
   * The il_ fields fill 0x1dd to 0x1e1, and im_lecturer follows at 0x1e2, since 'l' < 'm' at the
   * second letter.
   */
  public static final int il_doc_series_search_series_index = 0x7f0901dd;

  public static final int il_document_brand_series = 0x7f0901de;

  public static final int il_ecu_pin_series = 0x7f0901df;

  public static final int il_maint_manual_series = 0x7f0901e0;

  public static final int il_vehicle_series_index = 0x7f0901e1;

  public static final int im_lecturer = 0x7f0901e2;

  /**
   * in_ sorts before introduce_ because the third characters are '_' and 't', and introduce_ sorts
   * before item_ because 'n' < 't' at the second letter. Hence 0x1f2–0x1f3, then 0x1f7–0x1f8, then
   * item_menu_name at 0x1fd.
   */
  public static final int in_after_sale_sku_input_number = 0x7f0901f2;

  public static final int in_bottom_dialog_cart_goods_number = 0x7f0901f3;

  /**
   * introduce_list_view is a prefix of introduce_list_viewsss, so it sorts first: 0x1f7 against
   * 0x1f8.
   */
  public static final int introduce_list_view = 0x7f0901f7;

  public static final int introduce_list_viewsss = 0x7f0901f8;

  public static final int item_menu_name = 0x7f0901fd;

  /**
   * The iv_ group runs from 0x203 here to 0x2a4 at iv_wppm_new_pass6. Its 162 possible values hold
   * 144 fields, leaving 18 unused, mostly in short runs such as 0x241 to 0x248.
   */
  public static final int iv_account_login_passwd_show = 0x7f090203;

  public static final int iv_account_login_wechat = 0x7f090204;

  public static final int iv_address_list_checkbox = 0x7f090205;

  public static final int iv_after_sale_goods_select_all = 0x7f090206;

  public static final int iv_after_sale_order_goods_picture = 0x7f090207;

  public static final int iv_after_sale_picture = 0x7f090208;

  public static final int iv_after_sale_sku_input_picture = 0x7f090209;

  public static final int iv_after_sale_sku_select_checkbox = 0x7f09020a;

  public static final int iv_after_sale_sku_select_picture = 0x7f09020b;

  public static final int iv_app_about_logo = 0x7f09020c;

  public static final int iv_article_list_comment_num = 0x7f09020d;

  public static final int iv_article_list_ctime = 0x7f09020e;

  public static final int iv_article_list_img = 0x7f09020f;

  public static final int iv_article_list_view_num = 0x7f090210;

  /**
   * 0x211 is unused, between iv_article_list_view_num at 0x210 and this field at 0x212.
   */
  public static final int iv_bottom_dialog_cart_cancel = 0x7f090212;

  public static final int iv_bottom_dialog_cart_goods_image = 0x7f090213;

  public static final int iv_brand_followed_logo = 0x7f090214;

  public static final int iv_brand_followed_plus = 0x7f090215;

  public static final int iv_cart_goods_checkbox = 0x7f090216;

  public static final int iv_cart_goods_cover = 0x7f090217;

  public static final int iv_cart_goods_list_all_select = 0x7f090218;

  /**
   * back_play, cover and start_play sort the same way in iv_case_video_detail_ (0x219–0x21b) and
   * in iv_course_detail_ (0x221–0x223), so matching fields of the two triples differ by exactly 8.
   * That difference comes from the names that sort between them, not from any link between the
   * triples.
   */
  public static final int iv_case_video_detail_back_play = 0x7f090219;

  public static final int iv_case_video_detail_cover = 0x7f09021a;

  public static final int iv_case_video_detail_start_play = 0x7f09021b;

  public static final int iv_change_phone_pwd_show = 0x7f09021c;

  public static final int iv_comment_goods_picture = 0x7f09021d;

  public static final int iv_community_module_bg = 0x7f09021e;

  /**
   * iv_consult_record_state is a prefix of iv_consult_record_state_active, which gives 0x21f and
   * 0x220.
   */
  public static final int iv_consult_record_state = 0x7f09021f;

  public static final int iv_consult_record_state_active = 0x7f090220;

  public static final int iv_course_detail_back_play = 0x7f090221;

  public static final int iv_course_detail_cover = 0x7f090222;

  public static final int iv_course_detail_start_play = 0x7f090223;

  public static final int iv_course_lesson_status = 0x7f090224;

  public static final int iv_course_lesson_video_logo = 0x7f090225;

  public static final int iv_del = 0x7f090226;

  public static final int iv_doc_brand_series_logo = 0x7f090227;

  public static final int iv_document_category_bg = 0x7f090228;

  public static final int iv_document_img_type = 0x7f090229;

  public static final int iv_document_tree_icon = 0x7f09022a;

  public static final int iv_global_loading_image = 0x7f09022b;

  public static final int iv_goods_column_one_cover = 0x7f09022c;

  public static final int iv_goods_column_two_cover = 0x7f09022d;

  public static final int iv_goods_group_icon = 0x7f09022e;

  public static final int iv_goods_group_name = 0x7f09022f;

  public static final int iv_goods_list_shop_cart = 0x7f090230;

  public static final int iv_goods_list_shop_one_cart = 0x7f090231;

  public static final int iv_goods_search_back = 0x7f090232;

  public static final int iv_header_chapter_arrow = 0x7f090233;

  public static final int iv_interstitial_ad_close = 0x7f090234;

  public static final int iv_interstitial_ad_image = 0x7f090235;

  public static final int iv_issue_comment_ctime = 0x7f090236;

  public static final int iv_issue_comment_image = 0x7f090237;

  public static final int iv_issue_detail_picure = 0x7f090238;

  public static final int iv_issue_detail_user_vip_img = 0x7f090239;

  public static final int iv_issue_list_comment_num = 0x7f09023a;

  public static final int iv_issue_list_cost = 0x7f09023b;

  public static final int iv_issue_list_ctime = 0x7f09023c;

  public static final int iv_issue_list_img = 0x7f09023d;

  public static final int iv_issue_list_view_num = 0x7f09023e;

  public static final int iv_item_frag_coll_type = 0x7f09023f;

  public static final int iv_item_repaircase_list_img = 0x7f090240;

  /**
   * Eight values, 0x241 to 0x248, are unused before this field, the longest such run inside the
   * iv_ group (0x249 − 0x240 = 9).
   */
  public static final int iv_learn_ranking_user_vip_img = 0x7f090249;

  public static final int iv_mall_main_shop_cart = 0x7f09024d;

  public static final int iv_master_ranking_user_vip_img = 0x7f09024e;

  public static final int iv_member_activity_image = 0x7f09024f;

  public static final int iv_my_friend_avatar = 0x7f090250;

  public static final int iv_my_friend_vip_img = 0x7f090251;

  public static final int iv_my_home_tab_login_right = 0x7f090252;

  public static final int iv_my_home_tab_login_vip_img = 0x7f090253;

  public static final int iv_my_home_tab_not_login_right = 0x7f090254;

  public static final int iv_my_nickname_modify_clear = 0x7f090255;

  public static final int iv_order_goods_image = 0x7f090256;

  public static final int iv_order_pay_result_img = 0x7f090257;

  public static final int iv_password_set_password_confirm_show = 0x7f090258;

  public static final int iv_password_set_password_show = 0x7f090259;

  /**
   * Four values, 0x25a to 0x25d, are unused between iv_password_set_password_show at 0x259 and
   * this field at 0x25e.
   */
  public static final int iv_popup_brand_icon = 0x7f09025e;

  public static final int iv_pwd_modify_confirm_pwd_show = 0x7f09025f;

  public static final int iv_pwd_modify_new_pwd_show = 0x7f090260;

  public static final int iv_pwd_modify_old_pwd_show = 0x7f090261;

  public static final int iv_repaircase_detail_picture = 0x7f090262;

  public static final int iv_repaircase_detail_user_vip_img = 0x7f090263;

  public static final int iv_search_toolbar_back = 0x7f090264;

  public static final int iv_topup_result_img = 0x7f090267;

  public static final int iv_user_overview_user_vip_img = 0x7f090268;

  public static final int iv_vehicle_brand_logo = 0x7f090269;

  public static final int iv_video_mount_card_cancel = 0x7f09026a;

  public static final int iv_video_mount_card_cover = 0x7f09026b;

  public static final int iv_video_vod_cover = 0x7f09026c;

  public static final int iv_vin_query_vin_clear = 0x7f09026d;

  public static final int iv_vip_goods_protocol = 0x7f09026e;

  /**
   * iv_vip_my_vip_logo_1 and _logo_2 hold 0x26f and 0x270 because the final characters compare as
   * '1' < '2'. iv_vip_my_vip_vip_img follows at 0x271 since 'l' < 'v'.
   */
  public static final int iv_vip_my_vip_logo_1 = 0x7f09026f;

  public static final int iv_vip_my_vip_logo_2 = 0x7f090270;

  public static final int iv_vip_my_vip_vip_img = 0x7f090271;

  public static final int iv_vip_privilege_description = 0x7f090272;

  public static final int iv_vip_privilege_img = 0x7f090273;

  public static final int iv_vip_privilege_title = 0x7f090274;

  public static final int iv_vip_purchase_result_img = 0x7f090275;

  public static final int iv_vod_category_bg = 0x7f090276;

  public static final int iv_vod_video_bottom_collection = 0x7f090277;

  public static final int iv_vod_video_bottom_share = 0x7f090278;

  public static final int iv_vod_video_search_back = 0x7f090279;

  public static final int iv_wa_picture_front = 0x7f09027a;

  /**
   * The seven iv_ families ending in pass1 to pass6, from iv_wp_passwd_set_ to iv_wppm_new_, fill
   * 0x27b through 0x2a4 with no gap: 42 fields over 42 values. Within each family the digits 1 to
   * 6 map to six consecutive values, here 0x27b to 0x280.
   */
  public static final int iv_wp_passwd_set_pass1 = 0x7f09027b;

  public static final int iv_wp_passwd_set_pass2 = 0x7f09027c;

  public static final int iv_wp_passwd_set_pass3 = 0x7f09027d;

  public static final int iv_wp_passwd_set_pass4 = 0x7f09027e;

  public static final int iv_wp_passwd_set_pass5 = 0x7f09027f;

  public static final int iv_wp_passwd_set_pass6 = 0x7f090280;

  /**
   * iv_wp_passwd_set_ sorts before iv_wpp_set_confirm_ because the character after wp is '_' in
   * one name and 'p' in the other. This family therefore starts at 0x281, right after 0x280.
   */
  public static final int iv_wpp_set_confirm_pass1 = 0x7f090281;

  public static final int iv_wpp_set_confirm_pass2 = 0x7f090282;

  public static final int iv_wpp_set_confirm_pass3 = 0x7f090283;

  public static final int iv_wpp_set_confirm_pass4 = 0x7f090284;

  public static final int iv_wpp_set_confirm_pass5 = 0x7f090285;

  public static final int iv_wpp_set_confirm_pass6 = 0x7f090286;

  public static final int iv_wppf_confirm_pass1 = 0x7f090287;

  public static final int iv_wppf_confirm_pass2 = 0x7f090288;

  public static final int iv_wppf_confirm_pass3 = 0x7f090289;

  public static final int iv_wppf_confirm_pass4 = 0x7f09028a;

  public static final int iv_wppf_confirm_pass5 = 0x7f09028b;

  public static final int iv_wppf_confirm_pass6 = 0x7f09028c;

  public static final int iv_wppf_new_pass1 = 0x7f09028d;

  public static final int iv_wppf_new_pass2 = 0x7f09028e;

  public static final int iv_wppf_new_pass3 = 0x7f09028f;

  public static final int iv_wppf_new_pass4 = 0x7f090290;

  public static final int iv_wppf_new_pass5 = 0x7f090291;

  public static final int iv_wppf_new_pass6 = 0x7f090292;

  /**
   * iv_wppm_check_pass1 at 0x293 starts the wppm families, which come after both wppf families
   * (0x287–0x292) because 'f' < 'm'. Within wppm the order is check, confirm, new.
   */
  public static final int iv_wppm_check_pass1 = 0x7f090293;

  public static final int iv_wppm_check_pass2 = 0x7f090294;

  public static final int iv_wppm_check_pass3 = 0x7f090295;

  public static final int iv_wppm_check_pass4 = 0x7f090296;

  public static final int iv_wppm_check_pass5 = 0x7f090297;

  public static final int iv_wppm_check_pass6 = 0x7f090298;

  public static final int iv_wppm_confirm_pass1 = 0x7f090299;

  public static final int iv_wppm_confirm_pass2 = 0x7f09029a;

  public static final int iv_wppm_confirm_pass3 = 0x7f09029b;

  public static final int iv_wppm_confirm_pass4 = 0x7f09029c;

  public static final int iv_wppm_confirm_pass5 = 0x7f09029d;

  public static final int iv_wppm_confirm_pass6 = 0x7f09029e;

  /**
   * iv_wppm_new_pass1 to pass6 take 0x29f to 0x2a4, the last iv_ values. The next field, at 0x2ad,
   * comes after eight unused values.
   */
  public static final int iv_wppm_new_pass1 = 0x7f09029f;

  public static final int iv_wppm_new_pass2 = 0x7f0902a0;

  public static final int iv_wppm_new_pass3 = 0x7f0902a1;

  public static final int iv_wppm_new_pass4 = 0x7f0902a2;

  public static final int iv_wppm_new_pass5 = 0x7f0902a3;

  public static final int iv_wppm_new_pass6 = 0x7f0902a4;

  /**
   * subtitle precedes title because 's' < 't', giving 0x2ad and 0x2ae.
   */
  public static final int layout_top_tips_subtitle = 0x7f0902ad;

  public static final int layout_top_tips_title = 0x7f0902ae;

  public static final int lc_my_learn_ov_chart = 0x7f0902af;

  /**
   * Ten values, 0x2b0 to 0x2b9, are unused between lc_my_learn_ov_chart at 0x2af and this field at
   * 0x2ba.
   */
  public static final int list_rating_layout = 0x7f0902ba;

  /**
   * The liv_ fields fill 0x2bb to 0x2cc with no gap, 18 names over 18 values. liv_ sorts after
   * list_ because 's' < 'v' at the third letter.
   */
  public static final int liv_goods_detail_delivery = 0x7f0902bb;

  public static final int liv_goods_detail_service = 0x7f0902bc;

  public static final int liv_goods_detail_spec = 0x7f0902bd;

  public static final int liv_logistics_edit_logistics_company = 0x7f0902be;

  public static final int liv_logistics_input_logistics_company = 0x7f0902bf;

  public static final int liv_order_confirm_coupon = 0x7f0902c0;

  public static final int liv_order_confirm_delivery = 0x7f0902c1;

  public static final int liv_order_confirm_freight = 0x7f0902c2;

  public static final int liv_order_confirm_goods_amount = 0x7f0902c3;

  public static final int liv_order_detail_freight = 0x7f0902c4;

  public static final int liv_order_detail_goods_total_fee = 0x7f0902c5;

  public static final int liv_order_detail_pay_fee = 0x7f0902c6;

  public static final int liv_request_bulk_exchange_consignee = 0x7f0902c7;

  public static final int liv_request_bulk_exchange_reason = 0x7f0902c8;

  public static final int liv_request_bulk_refund_reason = 0x7f0902c9;

  public static final int liv_request_bulk_return_reason = 0x7f0902ca;

  public static final int liv_request_refund_reason = 0x7f0902cb;

  public static final int liv_request_refund_type = 0x7f0902cc;

  /**
   * This name begins ll__ with two underscores. Because '_' sorts before any letter, it heads the
   * ll_ group at 0x2cd, ahead of ll_account_login at 0x2ce. The ll_ group ends at 0x361 and holds
   * 144 fields over 149 possible values.
   */
  public static final int ll__doc_series_search_layout = 0x7f0902cd;

  public static final int ll_account_login = 0x7f0902ce;

  public static final int ll_account_login_code_layout = 0x7f0902cf;

  public static final int ll_account_login_passwd_layout = 0x7f0902d0;

  public static final int ll_address_list_layout = 0x7f0902d1;

  public static final int ll_after_sale_detail_buttons_footer = 0x7f0902d2;

  public static final int ll_after_sale_detail_photo = 0x7f0902d3;

  public static final int ll_after_sale_detail_refund_amount = 0x7f0902d4;

  public static final int ll_after_sale_detail_remind = 0x7f0902d5;

  public static final int ll_after_sale_detail_return_addr = 0x7f0902d6;

  public static final int ll_after_sale_detail_root = 0x7f0902d7;

  public static final int ll_article_comment = 0x7f0902d8;

  public static final int ll_article_detail_bottom = 0x7f0902d9;

  public static final int ll_article_detail_comment_layout = 0x7f0902da;

  public static final int ll_article_list_img_layout = 0x7f0902db;

  public static final int ll_article_reply = 0x7f0902dc;

  public static final int ll_balance_withdraw = 0x7f0902dd;

  public static final int ll_bank_card_del_layout = 0x7f0902de;

  public static final int ll_bank_card_layout = 0x7f0902df;

  /**
   * 0x2e0 is unused between ll_bank_card_layout at 0x2df and this field at 0x2e1. It is one of the
   * five unused values in the ll_ group.
   */
  public static final int ll_cancellation_confirm = 0x7f0902e1;

  public static final int ll_cancellation_request = 0x7f0902e2;

  public static final int ll_car_faultcode_content = 0x7f0902e3;

  public static final int ll_cart_goods_list_body = 0x7f0902e4;

  public static final int ll_case_video_buy_layout = 0x7f0902e5;

  public static final int ll_case_video_detail_body = 0x7f0902e6;

  public static final int ll_case_video_detail_toolbar = 0x7f0902e7;

  public static final int ll_change_phone_number = 0x7f0902e8;

  /**
   * 0x2e9 is unused between ll_change_phone_number at 0x2e8 and this field at 0x2ea.
   */
  public static final int ll_course_buy_layout = 0x7f0902ea;

  public static final int ll_course_detail_body = 0x7f0902eb;

  public static final int ll_course_detail_toolbar = 0x7f0902ec;

  public static final int ll_course_list_cate_body = 0x7f0902ed;

  public static final int ll_data_layout = 0x7f0902ee;

  public static final int ll_doc_series_search = 0x7f0902ef;

  public static final int ll_document_brand_list_body = 0x7f0902f0;

  public static final int ll_document_buy_layout = 0x7f0902f1;

  public static final int ll_document_correct = 0x7f0902f2;

  public static final int ll_document_table_layout = 0x7f0902f3;

  public static final int ll_document_table_search = 0x7f0902f4;

  public static final int ll_faultcode_car_search = 0x7f0902f5;

  public static final int ll_feedback_detail_container = 0x7f0902f6;

  public static final int ll_feedback_new = 0x7f0902f7;

  public static final int ll_follow_brand = 0x7f0902f8;

  public static final int ll_generic_filter_layout = 0x7f0902f9;

  public static final int ll_goods_detail_home_layout = 0x7f0902fa;

  public static final int ll_goods_detail_message_layout = 0x7f0902fb;

  public static final int ll_goods_detail_toolbar = 0x7f0902fc;

  public static final int ll_issue_comment = 0x7f0902fd;

  public static final int ll_issue_detail_bottom_layout = 0x7f0902fe;

  public static final int ll_issue_detail_comment_layout = 0x7f0902ff;

  public static final int ll_issue_list_img_layout = 0x7f090300;

  public static final int ll_issue_new = 0x7f090301;

  public static final int ll_issue_reply = 0x7f090302;

  public static final int ll_issue_search_data_layout = 0x7f090303;

  public static final int ll_item_repaircase_list_img_region = 0x7f090304;

  public static final int ll_item_vin_attribute = 0x7f090305;

  public static final int ll_logistics_edit_root = 0x7f090306;

  public static final int ll_logistics_input_root = 0x7f090307;

  public static final int ll_member_activity_layout = 0x7f090308;

  public static final int ll_my_attention_warpper_layout = 0x7f090309;

  public static final int ll_my_buy_warpper_layout = 0x7f09030a;

  public static final int ll_my_collection_bottom_layout = 0x7f09030b;

  public static final int ll_my_collection_warpper_layout = 0x7f09030c;

  public static final int ll_my_friend_bottom = 0x7f09030d;

  public static final int ll_my_friend_layout = 0x7f09030e;

  /**
   * The twelve ll_my_home_tab_ fields fill 0x30f to 0x31a in the alphabetical order of their last
   * word, from address to wallet. rebate precedes received because 'b' < 'c' at the third letter,
   * and refund precedes repair_case because 'f' < 'p'.
   */
  public static final int ll_my_home_tab_address = 0x7f09030f;

  public static final int ll_my_home_tab_comment = 0x7f090310;

  public static final int ll_my_home_tab_contact = 0x7f090311;

  public static final int ll_my_home_tab_issue = 0x7f090312;

  public static final int ll_my_home_tab_rebate = 0x7f090313;

  public static final int ll_my_home_tab_received = 0x7f090314;

  public static final int ll_my_home_tab_refund = 0x7f090315;

  public static final int ll_my_home_tab_repair_case = 0x7f090316;

  public static final int ll_my_home_tab_toship = 0x7f090317;

  public static final int ll_my_home_tab_unpaid = 0x7f090318;

  public static final int ll_my_home_tab_vip = 0x7f090319;

  public static final int ll_my_home_tab_wallet = 0x7f09031a;

  public static final int ll_my_invitation_layout = 0x7f09031b;

  public static final int ll_my_learn_ov_root = 0x7f09031c;

  public static final int ll_my_profile = 0x7f09031d;

  public static final int ll_my_wallet_layout = 0x7f09031e;

  public static final int ll_order_confirm_consignee_layout = 0x7f09031f;

  public static final int ll_order_confirm_layout = 0x7f090320;

  public static final int ll_order_detail_payment_layout = 0x7f090321;

  public static final int ll_order_detail_receiver_layout = 0x7f090322;

  public static final int ll_order_detail_root = 0x7f090323;

  public static final int ll_order_detail_steps_layout = 0x7f090324;

  public static final int ll_order_pay_result_layout = 0x7f090325;

  public static final int ll_password_forget = 0x7f090326;

  public static final int ll_password_modify = 0x7f090327;

  /**
   * Three values, 0x328 to 0x32a, are unused between ll_password_modify at 0x327 and this field at
   * 0x32b. Together with 0x2e0 and 0x2e9 they make up the five gaps of the ll_ group.
   */
  public static final int ll_push_profile_layout = 0x7f09032b;

  public static final int ll_pwd_forget_code_layout = 0x7f09032c;

  public static final int ll_pwd_forget_phone_layout = 0x7f09032d;

  public static final int ll_pwd_forget_pwd_layout = 0x7f09032e;

  public static final int ll_rcase_search_data_layout = 0x7f09032f;

  public static final int ll_register_password = 0x7f090330;

  public static final int ll_register_phone = 0x7f090331;

  public static final int ll_repair_case_comment = 0x7f090332;

  public static final int ll_repair_case_new = 0x7f090333;

  public static final int ll_repair_case_reply = 0x7f090334;

  public static final int ll_repaircase_bottom = 0x7f090335;

  public static final int ll_report_root = 0x7f090336;

  public static final int ll_report_type_layout = 0x7f090337;

  public static final int ll_request_bulk_exchange_body = 0x7f090338;

  public static final int ll_request_bulk_refund_body = 0x7f090339;

  public static final int ll_request_bulk_return_body = 0x7f09033a;

  public static final int ll_request_refund_root = 0x7f09033b;

  public static final int ll_system_perm_camera = 0x7f09033c;

  public static final int ll_system_perm_file = 0x7f09033d;

  public static final int ll_topup_goods_layout = 0x7f09033e;

  public static final int ll_topup_pay = 0x7f09033f;

  public static final int ll_topup_pay_pay_way = 0x7f090340;

  public static final int ll_topup_result_goods_layout = 0x7f090341;

  public static final int ll_topup_result_layout = 0x7f090342;

  public static final int ll_truck_fault_code_correct = 0x7f090343;

  public static final int ll_truck_fault_code_search = 0x7f090344;

  public static final int ll_user_overview_user_follower_layout = 0x7f090345;

  public static final int ll_user_overview_user_following_layout = 0x7f090346;

  public static final int ll_user_overview_warpper_layout = 0x7f090347;

  public static final int ll_vehicle_series_series_layout = 0x7f090348;

  public static final int ll_video_comment = 0x7f090349;

  public static final int ll_video_reply = 0x7f09034a;

  public static final int ll_vin_query_photo_view = 0x7f09034b;

  public static final int ll_vip_buy_layout = 0x7f09034c;

  public static final int ll_vip_buy_record_activity = 0x7f09034d;

  public static final int ll_vip_my_activity = 0x7f09034e;

  /**
   * ll_vip_my_vip_1 at 0x34f sorts before ll_vip_my_wrapper at 0x350 because 'v' < 'w'.
   * ll_vip_my_activity at 0x34e sorts before both because 'a' is lower still.
   */
  public static final int ll_vip_my_vip_1 = 0x7f09034f;

  public static final int ll_vip_my_wrapper = 0x7f090350;

  public static final int ll_vip_order_pay = 0x7f090351;

  public static final int ll_vip_order_pay_pay_way = 0x7f090352;

  public static final int ll_vip_purchase_result_goods_layout = 0x7f090353;

  public static final int ll_vip_purchase_result_layout = 0x7f090354;

  public static final int ll_vod_video_bottom_action = 0x7f090355;

  public static final int ll_vod_video_bottom_buy = 0x7f090356;

  public static final int ll_vod_video_search = 0x7f090357;

  public static final int ll_wa_edit_layout = 0x7f090358;

  public static final int ll_wallet_authentication = 0x7f090359;

  public static final int ll_wallet_bank_card_delete = 0x7f09035a;

  public static final int ll_wallet_bank_card_new = 0x7f09035b;

  public static final int ll_wallet_pay_passwd_forget_check = 0x7f09035c;

  public static final int ll_wallet_pay_passwd_forget_verify = 0x7f09035d;

  public static final int ll_wallet_pay_passwd_modify_verify = 0x7f09035e;

  public static final int ll_wallet_pay_passwd_set_verify = 0x7f09035f;

  public static final int ll_withdraw_option_layout = 0x7f090360;

  /**
   * ll_ws_authenticated closes the ll_ group at 0x361. ltv_order_confirm_consignee follows at
   * 0x365 after three unused values, since ll < ltv at the second letter ('l' < 't').
   */
  public static final int ll_ws_authenticated = 0x7f090361;

  public static final int ltv_order_confirm_consignee = 0x7f090365;

  /**
   * lv_ sorts after ltv_ because 'v' > 't' at the second letter. Its four fields fill 0x366 to
   * 0x369.
   */
  public static final int lv_case_video_detail_bottom_view = 0x7f090366;

  public static final int lv_case_video_detail_lecturer = 0x7f090367;

  public static final int lv_course_detail_bottom_view = 0x7f090368;

  public static final int lv_course_introduce_lecturer = 0x7f090369;

  /**
   * The five menu_tab_ fields hold 0x389 to 0x38d. As constant variables they can all serve as
   * case labels in one switch, and since their values differ, no duplicate-label error can arise.
   * A step of 32 separates them from lv_course_introduce_lecturer at 0x369.
   */
  public static final int menu_tab_community = 0x7f090389;

  public static final int menu_tab_document = 0x7f09038a;

  public static final int menu_tab_mall = 0x7f09038b;

  public static final int menu_tab_my = 0x7f09038c;

  public static final int menu_tab_vod = 0x7f09038d;

  /**
   * nav_main_bottom at 0x3b2 stands alone between menu_tab_vod (0x38d) and the pbl_ group (0x3d8),
   * with 36 unused values below it and 37 above.
   */
  public static final int nav_main_bottom = 0x7f0903b2;

  /**
   * The six pbl_ fields fill 0x3d8 to 0x3dd, ordered by the word after pbl_: article,
   * document_html, document_tree, member, static, truck.
   */
  public static final int pbl_article_detail_webview_progress = 0x7f0903d8;

  public static final int pbl_document_html_webview_progress = 0x7f0903d9;

  public static final int pbl_document_tree_webview_progress = 0x7f0903da;

  public static final int pbl_member_activity_webview_progress = 0x7f0903db;

  public static final int pbl_static_webview_progress = 0x7f0903dc;

  public static final int pbl_truck_faultcode_view_webview_progress = 0x7f0903dd;

  /**
   * The pv_ fields take 0x3fc, 0x3fd, 0x3fe and 0x400, leaving 0x3ff unused. Thirty values, 0x3de
   * to 0x3fb, lie unused between the pbl_ and pv_ groups.
   */
  public static final int pv_case_video_detail_super_player = 0x7f0903fc;

  public static final int pv_course_detail_super_player = 0x7f0903fd;

  public static final int pv_document_pdf_file_pdfview = 0x7f0903fe;

  public static final int pv_vin_query_photo_view = 0x7f090400;

  /**
   * rating_score at 0x402, rc_course_list_brand at 0x404 and recycler_document_tree at 0x407 sit
   * between pv_ and rl_, with 0x403, 0x405 and 0x406 unused among them. The order is rating < rc <
   * recycler because 'a' < 'c' and then 'c' < 'e'.
   */
  public static final int rating_score = 0x7f090402;

  public static final int rc_course_list_brand = 0x7f090404;

  public static final int recycler_document_tree = 0x7f090407;

  /**
   * The rl_ group runs from 0x40e here to 0x43d. Its 48 possible values hold 42 fields, so six are
   * unused: 0x413, 0x414, 0x422, 0x427, 0x428 and 0x43a.
   */
  public static final int rl_address_list_left = 0x7f09040e;

  public static final int rl_after_sale_order_footer = 0x7f09040f;

  public static final int rl_after_sale_order_goods_picture = 0x7f090410;

  public static final int rl_after_sale_sku_select_left = 0x7f090411;

  public static final int rl_app_setting_check = 0x7f090412;

  public static final int rl_cart_goods_left = 0x7f090415;

  public static final int rl_cart_goods_right = 0x7f090416;

  public static final int rl_case_video_detail_cover = 0x7f090417;

  public static final int rl_common_comment_content_layout = 0x7f090418;

  public static final int rl_common_comment_time_layout = 0x7f090419;

  public static final int rl_common_reply_time_layout = 0x7f09041a;

  public static final int rl_course_detail_cover = 0x7f09041b;

  public static final int rl_doc_img_view_layout = 0x7f09041c;

  /**
   * rl_document is a prefix of the next four rl_document_ names, so it takes the lowest value
   * among them, 0x41d, and rl_document_html_layout follows at 0x41e.
   */
  public static final int rl_document = 0x7f09041d;

  public static final int rl_document_html_layout = 0x7f09041e;

  public static final int rl_document_pdf_file_layout = 0x7f09041f;

  public static final int rl_document_table_refresh_layout = 0x7f090420;

  public static final int rl_document_tree_layout = 0x7f090421;

  public static final int rl_issue_comment_image_layout = 0x7f090423;

  public static final int rl_issue_comment_layout = 0x7f090424;

  public static final int rl_issue_comment_time_layout = 0x7f090425;

  public static final int rl_issue_detail_user_layout = 0x7f090426;

  public static final int rl_mall_main_shop_cart = 0x7f090429;

  public static final int rl_message_center_notice = 0x7f09042a;

  /**
   * The middle text my_home_tab_ appears after several prefixes in this file: civ_, iv_, ll_, rl_,
   * sv_ and tv_. Because the prefix is compared first, these fields lie far apart:
   * ll_my_home_tab_address is 0x30f, while this field is 0x42b. No value range collects every
   * my_home_tab_ name.
   */
  public static final int rl_my_home_tab_attention_layout = 0x7f09042b;

  public static final int rl_my_home_tab_buy_layout = 0x7f09042c;

  public static final int rl_my_home_tab_collection_layout = 0x7f09042d;

  public static final int rl_my_home_tab_feedback = 0x7f09042e;

  public static final int rl_my_home_tab_login_layout = 0x7f09042f;

  public static final int rl_my_home_tab_message = 0x7f090430;

  public static final int rl_my_home_tab_not_login_layout = 0x7f090431;

  public static final int rl_my_home_tab_setting = 0x7f090432;

  public static final int rl_my_profile_intro_layout = 0x7f090433;

  public static final int rl_my_profile_invite_code_layout = 0x7f090434;

  public static final int rl_my_profile_nickname_layout = 0x7f090435;

  public static final int rl_my_profile_rank_layout = 0x7f090436;

  public static final int rl_my_profile_region_layout = 0x7f090437;

  public static final int rl_repaircase_comment_content_layout = 0x7f090438;

  public static final int rl_repaircase_comment_time_layout = 0x7f090439;

  public static final int rl_tv_cart_goods_list_bottom_right = 0x7f09043b;

  public static final int rl_wa_id_layout = 0x7f09043c;

  public static final int rl_ws_authentication = 0x7f09043d;

  /**
   * rsv_course_comment_rating at 0x444 sorts between rl_ and rv_ because 'l' < 's' < 'v' at the
   * second letter. Six values, 0x43e to 0x443, lie unused below it.
   */
  public static final int rsv_course_comment_rating = 0x7f090444;

  /**
   * The rv_ group runs from 0x445 here to 0x4a5: 91 fields over 97 possible values. The six unused
   * values are 0x452, 0x472, 0x47c and 0x482 to 0x484.
   */
  public static final int rv_address_list_recycler = 0x7f090445;

  public static final int rv_after_sale_detail_photo = 0x7f090446;

  public static final int rv_after_sale_detail_sku_list = 0x7f090447;

  public static final int rv_after_sale_goods_select_list = 0x7f090448;

  public static final int rv_after_sale_order_list = 0x7f090449;

  public static final int rv_after_sale_pack_list = 0x7f09044a;

  public static final int rv_after_sale_pack_track = 0x7f09044b;

  public static final int rv_article_detail_comment_recycler = 0x7f09044c;

  public static final int rv_balance_withdraw_recycler = 0x7f09044d;

  public static final int rv_cancellation_reject_recycler = 0x7f09044e;

  public static final int rv_car_faultcode_brand = 0x7f09044f;

  public static final int rv_cart_goods_list_list = 0x7f090450;

  public static final int rv_case_video_detail_comment = 0x7f090451;

  /**
   * 0x452 is unused between rv_case_video_detail_comment at 0x451 and this field at 0x453.
   */
  public static final int rv_comment_goods_screenshots = 0x7f090453;

  public static final int rv_common_comment_reply_recycler = 0x7f090454;

  public static final int rv_community_module = 0x7f090455;

  public static final int rv_consult_record_list = 0x7f090456;

  public static final int rv_course_chapter_divider = 0x7f090457;

  public static final int rv_course_chapter_list = 0x7f090458;

  public static final int rv_course_comment_list = 0x7f090459;

  public static final int rv_course_document_list = 0x7f09045a;

  public static final int rv_course_list_cate_list = 0x7f09045b;

  public static final int rv_course_list_cate_menu = 0x7f09045c;

  public static final int rv_course_list_list = 0x7f09045d;

  public static final int rv_dc_rail_category = 0x7f09045e;

  public static final int rv_doc_series_search_series = 0x7f09045f;

  public static final int rv_document_brand_classification = 0x7f090460;

  public static final int rv_document_brand_series = 0x7f090461;

  public static final int rv_document_brand_vehicle_brand = 0x7f090462;

  public static final int rv_document_table_file_list = 0x7f090463;

  public static final int rv_ecu_pin_car_brand = 0x7f090464;

  public static final int rv_ecu_pin_series = 0x7f090465;

  public static final int rv_follow_brand_list = 0x7f090466;

  public static final int rv_frag_generic_list_recycler = 0x7f090467;

  public static final int rv_frag_master_ranking_recycler = 0x7f090468;

  public static final int rv_generic_list_recycler = 0x7f090469;

  public static final int rv_goods_comments_list = 0x7f09046a;

  public static final int rv_goods_list_recycler = 0x7f09046b;

  public static final int rv_goods_search_list = 0x7f09046c;

  public static final int rv_issue_comment_reply_recycler = 0x7f09046d;

  public static final int rv_issue_detail_comment_recycler = 0x7f09046e;

  public static final int rv_issue_new_cost_recycler = 0x7f09046f;

  public static final int rv_issue_new_image_recycler = 0x7f090470;

  public static final int rv_issue_search_issue_recycler = 0x7f090471;

  public static final int rv_learn_ranking_week_list_recycler = 0x7f090473;

  public static final int rv_logistics_input_photo = 0x7f090474;

  public static final int rv_logistics_track_list = 0x7f090475;

  public static final int rv_maint_manual_car_brand = 0x7f090476;

  public static final int rv_maint_manual_series = 0x7f090477;

  public static final int rv_mall_main_goods_list = 0x7f090478;

  public static final int rv_mall_main_group_list = 0x7f090479;

  public static final int rv_mechanical_category = 0x7f09047a;

  public static final int rv_member_activity_recycler = 0x7f09047b;

  public static final int rv_order_confirm_sku_request_list = 0x7f09047d;

  public static final int rv_order_detail_sku_list = 0x7f09047e;

  public static final int rv_order_list_recycler = 0x7f09047f;

  public static final int rv_popup_custom_select_child = 0x7f090480;

  public static final int rv_popup_custom_select_parent = 0x7f090481;

  /**
   * Three values, 0x482 to 0x484, are unused between rv_popup_custom_select_parent at 0x481 and
   * this field at 0x485. This is the longest gap inside the rv_ group.
   */
  public static final int rv_query_vin_recycler = 0x7f090485;

  public static final int rv_rcase_search_case_recycler = 0x7f090486;

  public static final int rv_repaircase_comment_reply_recycler = 0x7f090487;

  public static final int rv_repaircase_detail_analyze_img_recycler = 0x7f090488;

  public static final int rv_repaircase_detail_comment_recycler = 0x7f090489;

  public static final int rv_repaircase_detail_desc_img_recycler = 0x7f09048a;

  public static final int rv_repaircase_new_analyze_img = 0x7f09048b;

  public static final int rv_repaircase_new_fault_img = 0x7f09048c;

  public static final int rv_report_list_recycler = 0x7f09048d;

  public static final int rv_request_bulk_exchange_photo_list = 0x7f09048e;

  public static final int rv_request_bulk_exchange_sku_list = 0x7f09048f;

  public static final int rv_request_bulk_refund_photo_list = 0x7f090490;

  public static final int rv_request_bulk_refund_sku_list = 0x7f090491;

  public static final int rv_request_bulk_return_photo_list = 0x7f090492;

  public static final int rv_request_bulk_return_sku_list = 0x7f090493;

  public static final int rv_request_refund_sku_recycler = 0x7f090494;

  public static final int rv_tab_home_document_category = 0x7f090495;

  public static final int rv_topup_goods_recycler = 0x7f090496;

  public static final int rv_transaction_filter_recycler = 0x7f090497;

  public static final int rv_truck_faultcode_list = 0x7f090498;

  public static final int rv_vehicle_series_brand = 0x7f090499;

  public static final int rv_vehicle_series_series = 0x7f09049a;

  public static final int rv_video_recommend_category = 0x7f09049b;

  public static final int rv_video_recommend_list = 0x7f09049c;

  public static final int rv_vin_detail_attribute_list = 0x7f09049d;

  public static final int rv_vin_detail_field_list = 0x7f09049e;

  public static final int rv_vip_exp_goods_recycler = 0x7f09049f;

  public static final int rv_vip_goods_recycler = 0x7f0904a0;

  public static final int rv_vip_my_activity_recycler = 0x7f0904a1;

  public static final int rv_vip_my_privilege_recycler = 0x7f0904a2;

  public static final int rv_vip_my_vip_note = 0x7f0904a3;

  public static final int rv_vip_upgrade_recycler = 0x7f0904a4;

  /**
   * rv_vod_video_search_list at 0x4a5 closes the rv_ group. The next field,
   * srl_after_sale_order_list_layout, is 0x4f0, a step of 75.
   */
  public static final int rv_vod_video_search_list = 0x7f0904a5;

  /**
   * The srl_ group runs from 0x4f0 to 0x50a. Its first three fields, 0x4f0 to 0x4f2, are followed
   * by five unused values, 0x4f3 to 0x4f7, before srl_course_comment_refresh_layout.
   */
  public static final int srl_after_sale_order_list_layout = 0x7f0904f0;

  public static final int srl_article_detail_refresh_layout = 0x7f0904f1;

  public static final int srl_case_video_detail_refresh_layout = 0x7f0904f2;

  /**
   * From here the srl_ values run from 0x4f8 to 0x507 without a gap. 0x508 is unused before
   * srl_video_recommend_layout at 0x509.
   */
  public static final int srl_course_comment_refresh_layout = 0x7f0904f8;

  public static final int srl_course_list_cate_layout = 0x7f0904f9;

  public static final int srl_course_list_refresh_layout = 0x7f0904fa;

  public static final int srl_frag_generic_list_layout = 0x7f0904fb;

  public static final int srl_frag_master_ranking_layout = 0x7f0904fc;

  public static final int srl_generic_list_refresh_layout = 0x7f0904fd;

  public static final int srl_goods_list_layout = 0x7f0904fe;

  public static final int srl_goods_search_layout = 0x7f0904ff;

  public static final int srl_issue_detail_refresh_layout = 0x7f090500;

  public static final int srl_issue_search_refresh_layout = 0x7f090501;

  public static final int srl_learn_ranking_week_refresh_layout = 0x7f090502;

  public static final int srl_mall_main_layout = 0x7f090503;

  public static final int srl_order_list_layout = 0x7f090504;

  public static final int srl_rcase_search_refresh_layout = 0x7f090505;

  public static final int srl_repaircase_detail_refreshlayout = 0x7f090506;

  public static final int srl_tab_home_document_layout = 0x7f090507;

  public static final int srl_video_recommend_layout = 0x7f090509;

  public static final int srl_vod_video_search_layout = 0x7f09050a;

  /**
   * The three stl_ fields take 0x516 to 0x518. The step from 0x518 to the next field,
   * sv_balance_withdraw_layout at 0x57d, is 101, the largest between neighbouring fields in this
   * file.
   */
  public static final int stl_my_learn_ov_tab = 0x7f090516;

  public static final int stl_order_list_tab_layout = 0x7f090517;

  public static final int stl_video_tab_layout = 0x7f090518;

  /**
   * The sv_ group fills 0x57d to 0x58a with no gap, 14 names over 14 values. svp_ and sw_ continue
   * the run to 0x58e, making 0x57d to 0x58e a run of 18 consecutive values.
   */
  public static final int sv_balance_withdraw_layout = 0x7f09057d;

  public static final int sv_car_faultcode_layout = 0x7f09057e;

  public static final int sv_case_video_detail_rating_star = 0x7f09057f;

  public static final int sv_comment_goods_star = 0x7f090580;

  public static final int sv_common_comment_rating_star = 0x7f090581;

  public static final int sv_member_activity_scroll_view = 0x7f090582;

  public static final int sv_my_home_tab_scroll = 0x7f090583;

  public static final int sv_order_detail_steps = 0x7f090584;

  public static final int sv_topup_goods_scroll_view = 0x7f090585;

  public static final int sv_truck_faultcode_layout = 0x7f090586;

  public static final int sv_video_comment_star = 0x7f090587;

  public static final int sv_vip_exp_goods_scroll_view = 0x7f090588;

  public static final int sv_vip_goods_scroll_view = 0x7f090589;

  public static final int sv_vip_upgrade_scroll_view = 0x7f09058a;

  /**
   * svp_ sorts after every sv_ name because the third characters are 'p' and '_', and '_' is
   * lower.
   */
  public static final int svp_order_list_view_pager = 0x7f09058b;

  public static final int sw_address_new_default = 0x7f09058c;

  /**
   * sw_push_profile_custom (0x58d) precedes sw_push_profile_message (0x58e) because 'c' < 'm'.
   * sw_address_new_default at 0x58c sorts first because 'a' < 'p'.
   */
  public static final int sw_push_profile_custom = 0x7f09058d;

  public static final int sw_push_profile_message = 0x7f09058e;

  /**
   * title_lecturer at 0x5b9 sorts before the tl_ names because 'i' < 'l' at the second letter.
   * 0x5ba, between them, is unused.
   */
  public static final int title_lecturer = 0x7f0905b9;

  /**
   * The ten tl_ fields fill 0x5bb to 0x5c4 without a gap. Twenty unused values, 0x5c5 to 0x5d8,
   * separate them from the first tv_ field.
   */
  public static final int tl_community_tab = 0x7f0905bb;

  public static final int tl_course_detail_tab_layout = 0x7f0905bc;

  public static final int tl_issue_tab = 0x7f0905bd;

  public static final int tl_learn_ranking_tab_layout = 0x7f0905be;

  public static final int tl_my_attention_tab_layout = 0x7f0905bf;

  public static final int tl_my_buy_tab_layout = 0x7f0905c0;

  public static final int tl_my_collection_tab_layout = 0x7f0905c1;

  public static final int tl_my_friend_tab_layout = 0x7f0905c2;

  public static final int tl_repair_case_tab = 0x7f0905c3;

  public static final int tl_user_overview_tab_layout = 0x7f0905c4;

  /**
   * The tv_ group starts here at 0x5d9 and ends at tv_ws_set_pay_passwd, 0x888. It holds 637 of
   * the 1390 fields over 688 possible values, so 51 values inside it belong to no field.
   */
  public static final int tv_account_login_contact = 0x7f0905d9;

  public static final int tv_account_login_forget_passwd = 0x7f0905da;

  public static final int tv_account_login_login_way = 0x7f0905db;

  public static final int tv_account_login_send = 0x7f0905dc;

  public static final int tv_account_security_blacklist = 0x7f0905dd;

  public static final int tv_account_security_cancellation = 0x7f0905de;

  public static final int tv_account_security_modify_pwd = 0x7f0905df;

  public static final int tv_account_security_system_perm = 0x7f0905e0;

  public static final int tv_address_list_add = 0x7f0905e1;

  public static final int tv_address_list_default = 0x7f0905e2;

  public static final int tv_address_list_delete = 0x7f0905e3;

  public static final int tv_address_list_detail = 0x7f0905e4;

  public static final int tv_address_list_edit = 0x7f0905e5;

  public static final int tv_address_list_title = 0x7f0905e6;

  public static final int tv_address_new_picker = 0x7f0905e7;

  public static final int tv_address_new_picker_title = 0x7f0905e8;

  public static final int tv_address_new_submit = 0x7f0905e9;

  public static final int tv_after_sale_detail_cancel = 0x7f0905ea;

  public static final int tv_after_sale_detail_confirm_receive = 0x7f0905eb;

  public static final int tv_after_sale_detail_description = 0x7f0905ec;

  public static final int tv_after_sale_detail_edit_logistics = 0x7f0905ed;

  public static final int tv_after_sale_detail_input_logistics = 0x7f0905ee;

  public static final int tv_after_sale_detail_mch_address = 0x7f0905ef;

  public static final int tv_after_sale_detail_mch_recipient = 0x7f0905f0;

  public static final int tv_after_sale_detail_no = 0x7f0905f1;

  public static final int tv_after_sale_detail_reason = 0x7f0905f2;

  public static final int tv_after_sale_detail_refund_amount = 0x7f0905f3;

  public static final int tv_after_sale_detail_status = 0x7f0905f4;

  public static final int tv_after_sale_detail_status_description = 0x7f0905f5;

  public static final int tv_after_sale_detail_time = 0x7f0905f6;

  public static final int tv_after_sale_detail_type = 0x7f0905f7;

  public static final int tv_after_sale_detail_view_pack = 0x7f0905f8;

  public static final int tv_after_sale_order_cancel_button = 0x7f0905f9;

  public static final int tv_after_sale_order_goods_name = 0x7f0905fa;

  public static final int tv_after_sale_order_goods_number = 0x7f0905fb;

  public static final int tv_after_sale_order_goods_price = 0x7f0905fc;

  public static final int tv_after_sale_order_goods_sku_name = 0x7f0905fd;

  public static final int tv_after_sale_order_number = 0x7f0905fe;

  public static final int tv_after_sale_order_refunded_amount = 0x7f0905ff;

  public static final int tv_after_sale_order_refunded_label = 0x7f090600;

  public static final int tv_after_sale_order_status = 0x7f090601;

  public static final int tv_after_sale_order_time = 0x7f090602;

  public static final int tv_after_sale_pack_consignee = 0x7f090603;

  public static final int tv_after_sale_pack_consigner = 0x7f090604;

  public static final int tv_after_sale_pack_no = 0x7f090605;

  public static final int tv_after_sale_pack_sign_time = 0x7f090606;

  public static final int tv_after_sale_pack_status = 0x7f090607;

  public static final int tv_after_sale_pack_type = 0x7f090608;

  /**
   * The suffixes t1, t2 and t3 sort by their digit and take 0x609, 0x60a and 0x60b.
   */
  public static final int tv_after_sale_service_select_t1 = 0x7f090609;

  public static final int tv_after_sale_service_select_t2 = 0x7f09060a;

  public static final int tv_after_sale_service_select_t3 = 0x7f09060b;

  public static final int tv_after_sale_sku_input_name = 0x7f09060c;

  public static final int tv_after_sale_sku_input_sku_name = 0x7f09060d;

  public static final int tv_after_sale_sku_select_name = 0x7f09060e;

  public static final int tv_after_sale_sku_select_number = 0x7f09060f;

  public static final int tv_after_sale_sku_select_sku_name = 0x7f090610;

  /**
   * tv_album (0x611) precedes tv_all_comment (0x612) because after al the next characters are 'b'
   * and 'l'.
   */
  public static final int tv_album = 0x7f090611;

  public static final int tv_all_comment = 0x7f090612;

  public static final int tv_app_about = 0x7f090613;

  public static final int tv_app_about_version = 0x7f090614;

  public static final int tv_app_setting_about = 0x7f090615;

  public static final int tv_app_setting_cache = 0x7f090616;

  public static final int tv_app_setting_cache_layout = 0x7f090617;

  public static final int tv_app_setting_change_phone = 0x7f090618;

  public static final int tv_app_setting_check = 0x7f090619;

  public static final int tv_app_setting_check_hot = 0x7f09061a;

  public static final int tv_app_setting_clear = 0x7f09061b;

  public static final int tv_app_setting_notification = 0x7f09061c;

  public static final int tv_app_setting_security = 0x7f09061d;

  public static final int tv_app_setting_version = 0x7f09061e;

  public static final int tv_article_detail_collection = 0x7f09061f;

  public static final int tv_article_detail_comment = 0x7f090620;

  public static final int tv_article_detail_share = 0x7f090621;

  public static final int tv_article_detail_webview_reload = 0x7f090622;

  public static final int tv_article_list_digest = 0x7f090623;

  public static final int tv_article_list_title = 0x7f090624;

  /**
   * tv_bal_withdraw_record_ names sort before tv_balance_withdraw_ names because after bal the
   * characters are '_' and 'a'. The six record fields therefore take 0x626 to 0x62b, and
   * tv_balance_withdraw_frozen follows at 0x62c. 0x625, just below, is unused.
   */
  public static final int tv_bal_withdraw_record_amount = 0x7f090626;

  public static final int tv_bal_withdraw_record_method = 0x7f090627;

  public static final int tv_bal_withdraw_record_remark = 0x7f090628;

  public static final int tv_bal_withdraw_record_status = 0x7f090629;

  public static final int tv_bal_withdraw_record_time = 0x7f09062a;

  public static final int tv_bal_withdraw_record_title = 0x7f09062b;

  public static final int tv_balance_withdraw_frozen = 0x7f09062c;

  public static final int tv_balance_withdraw_money = 0x7f09062d;

  public static final int tv_balance_withdraw_submit = 0x7f09062e;

  public static final int tv_bank_card_del_bank = 0x7f09062f;

  public static final int tv_bank_card_del_branch = 0x7f090630;

  public static final int tv_bank_card_del_cardno = 0x7f090631;

  public static final int tv_bank_card_del_idcard = 0x7f090632;

  public static final int tv_bank_card_del_info = 0x7f090633;

  public static final int tv_bank_card_del_realname = 0x7f090634;

  public static final int tv_bank_card_logo = 0x7f090635;

  public static final int tv_bank_card_name = 0x7f090636;

  public static final int tv_bank_card_num = 0x7f090637;

  /**
   * Four values, 0x638 to 0x63b, are unused between tv_bank_card_num at 0x637 and this field at
   * 0x63c.
   */
  public static final int tv_blacklist_ctime = 0x7f09063c;

  public static final int tv_blacklist_delete = 0x7f09063d;

  public static final int tv_blacklist_user_nickname = 0x7f09063e;

  public static final int tv_bottom_dialog_cart_confirm = 0x7f09063f;

  public static final int tv_bottom_dialog_cart_goods_price = 0x7f090640;

  public static final int tv_bottom_dialog_cart_sku_layout = 0x7f090641;

  public static final int tv_bottom_dialog_cart_sku_list = 0x7f090642;

  public static final int tv_bottom_dialog_cart_sku_name = 0x7f090643;

  public static final int tv_brand_followed_name = 0x7f090645;

  public static final int tv_camera = 0x7f090646;

  public static final int tv_cancel = 0x7f090647;

  public static final int tv_cancellation_reject_cause = 0x7f090648;

  public static final int tv_cancellation_reject_solution = 0x7f090649;

  public static final int tv_cancellation_request_agreement = 0x7f09064a;

  public static final int tv_cancellation_send_code = 0x7f09064b;

  /**
   * tv_car_faultCode_title (0x64c) comes before tv_car_faultcode_definition (0x64d). The names
   * first differ at the capital C against the lowercase c, and 'C' (0x43) is lower than 'c'
   * (0x63). The order follows character codes, not a case-insensitive comparison.
   */
  public static final int tv_car_faultCode_title = 0x7f09064c;

  public static final int tv_car_faultcode_definition = 0x7f09064d;

  public static final int tv_car_faultcode_empty_str = 0x7f09064e;

  public static final int tv_car_faultcode_reason = 0x7f09064f;

  public static final int tv_car_faultcode_soulution = 0x7f090650;

  public static final int tv_cart_goods_list_delete = 0x7f090651;

  public static final int tv_cart_goods_list_edit = 0x7f090652;

  public static final int tv_cart_goods_list_settle = 0x7f090653;

  public static final int tv_cart_goods_list_total_amount = 0x7f090654;

  public static final int tv_cart_goods_list_total_number = 0x7f090655;

  public static final int tv_cart_goods_list_total_title = 0x7f090656;

  public static final int tv_cart_goods_name = 0x7f090657;

  public static final int tv_cart_goods_price = 0x7f090658;

  public static final int tv_cart_goods_sku_name = 0x7f090659;

  /**
   * The tv_case_video_buy_ fields take 0x65a to 0x65e as balance, description, payFee, price,
   * title. The tv_course_buy_ fields (0x67d to 0x681) and tv_document_buy_ fields (0x6a1 to 0x6a5)
   * use the same five endings in the same order. Matching fields differ by 0x23 = 35 from
   * case_video to course and by 0x24 = 36 from course to document.
   */
  public static final int tv_case_video_buy_balance = 0x7f09065a;

  public static final int tv_case_video_buy_description = 0x7f09065b;

  public static final int tv_case_video_buy_payFee = 0x7f09065c;

  public static final int tv_case_video_buy_price = 0x7f09065d;

  public static final int tv_case_video_buy_title = 0x7f09065e;

  public static final int tv_case_video_detail_brand = 0x7f09065f;

  public static final int tv_case_video_detail_brief = 0x7f090660;

  public static final int tv_case_video_detail_category = 0x7f090661;

  public static final int tv_case_video_detail_name = 0x7f090662;

  public static final int tv_case_video_detail_views = 0x7f090663;

  public static final int tv_change_phone_send = 0x7f090664;

  /**
   * Four values, 0x665 to 0x668, are unused between tv_change_phone_send at 0x664 and this field
   * at 0x669.
   */
  public static final int tv_comment_goods_name = 0x7f090669;

  public static final int tv_comment_goods_number = 0x7f09066a;

  public static final int tv_comment_goods_price = 0x7f09066b;

  public static final int tv_comment_goods_sku_name = 0x7f09066c;

  public static final int tv_common_comment_content = 0x7f09066d;

  public static final int tv_common_comment_more = 0x7f09066e;

  public static final int tv_common_comment_nickname = 0x7f09066f;

  public static final int tv_common_comment_nickname_layout = 0x7f090670;

  public static final int tv_common_comment_reply = 0x7f090671;

  public static final int tv_common_comment_time = 0x7f090672;

  public static final int tv_common_reply_more = 0x7f090673;

  public static final int tv_common_reply_reply = 0x7f090674;

  public static final int tv_common_reply_time = 0x7f090675;

  public static final int tv_common_search_toolbar_back = 0x7f090676;

  public static final int tv_common_search_toolbar_btn = 0x7f090677;

  public static final int tv_common_search_toolbar_input = 0x7f090678;

  public static final int tv_community_module_name = 0x7f090679;

  public static final int tv_consult_record_content = 0x7f09067a;

  public static final int tv_consult_record_time = 0x7f09067b;

  public static final int tv_course_buy_balance = 0x7f09067d;

  public static final int tv_course_buy_description = 0x7f09067e;

  public static final int tv_course_buy_payFee = 0x7f09067f;

  public static final int tv_course_buy_price = 0x7f090680;

  public static final int tv_course_buy_title = 0x7f090681;

  public static final int tv_course_detail_brand = 0x7f090682;

  public static final int tv_course_detail_brief = 0x7f090683;

  public static final int tv_course_detail_category = 0x7f090684;

  /**
   * tv_course_detail_ has a lessons field at 0x685 that tv_case_video_detail_ lacks, so the two
   * detail groups do not keep a constant offset. brand is 0x65f against 0x682 (35 apart), while
   * name is 0x662 against 0x686 (36 apart).
   */
  public static final int tv_course_detail_lessons = 0x7f090685;

  public static final int tv_course_detail_name = 0x7f090686;

  public static final int tv_course_detail_views = 0x7f090687;

  public static final int tv_course_document_name = 0x7f090688;

  public static final int tv_course_lesson_duration = 0x7f090689;

  public static final int tv_course_lesson_name = 0x7f09068a;

  public static final int tv_course_lesson_status = 0x7f09068b;

  /**
   * The four tv_dialog_generic_ fields take 0x690 to 0x693 in the order cancel, confirm, content,
   * title. vw_dialog_generic_line_h and _line_v share the middle name but lie far off, at 0x8f6
   * and 0x8f7, because vw_ sorts after tv_.
   */
  public static final int tv_dialog_generic_cancel = 0x7f090690;

  public static final int tv_dialog_generic_confirm = 0x7f090691;

  public static final int tv_dialog_generic_content = 0x7f090692;

  public static final int tv_dialog_generic_title = 0x7f090693;

  public static final int tv_doc_brand_series_name = 0x7f090699;

  /**
   * tv_doc_html_ (0x69a to 0x69c) and tv_doc_img_ (0x69d to 0x69f) carry the same three endings,
   * collect_document, correct_fault and share, in the same order. Each img field is therefore its
   * html counterpart plus 3.
   */
  public static final int tv_doc_html_collect_document = 0x7f09069a;

  public static final int tv_doc_html_correct_fault = 0x7f09069b;

  public static final int tv_doc_html_share = 0x7f09069c;

  public static final int tv_doc_img_collect_document = 0x7f09069d;

  public static final int tv_doc_img_correct_fault = 0x7f09069e;

  public static final int tv_doc_img_share = 0x7f09069f;

  public static final int tv_document_brand_title = 0x7f0906a0;

  public static final int tv_document_buy_balance = 0x7f0906a1;

  public static final int tv_document_buy_description = 0x7f0906a2;

  public static final int tv_document_buy_payFee = 0x7f0906a3;

  public static final int tv_document_buy_price = 0x7f0906a4;

  public static final int tv_document_buy_title = 0x7f0906a5;

  public static final int tv_document_category_name = 0x7f0906a6;

  public static final int tv_document_charge = 0x7f0906a7;

  public static final int tv_document_contact = 0x7f0906a8;

  public static final int tv_document_content_error_type = 0x7f0906a9;

  public static final int tv_document_folder_name = 0x7f0906aa;

  public static final int tv_document_html_webview_reload = 0x7f0906ab;

  public static final int tv_document_icon_error_type = 0x7f0906ac;

  public static final int tv_document_other_error_type = 0x7f0906ad;

  public static final int tv_document_pdf_file_collect = 0x7f0906ae;

  public static final int tv_document_pdf_file_correct = 0x7f0906af;

  public static final int tv_document_pdf_file_share = 0x7f0906b0;

  public static final int tv_document_pdf_file_tips = 0x7f0906b1;

  public static final int tv_document_pdf_file_turn_screen = 0x7f0906b2;

  public static final int tv_document_pdf_file_zoom_in = 0x7f0906b3;

  public static final int tv_document_pdf_file_zoom_out = 0x7f0906b4;

  public static final int tv_document_series = 0x7f0906b5;

  public static final int tv_document_table_acquire = 0x7f0906b6;

  public static final int tv_document_table_search = 0x7f0906b7;

  public static final int tv_document_time = 0x7f0906b8;

  public static final int tv_document_title = 0x7f0906b9;

  public static final int tv_document_title_error_type = 0x7f0906ba;

  public static final int tv_document_tree_collect = 0x7f0906bb;

  public static final int tv_document_tree_correct = 0x7f0906bc;

  public static final int tv_document_tree_folder = 0x7f0906bd;

  public static final int tv_document_tree_name = 0x7f0906be;

  public static final int tv_document_tree_placeholder = 0x7f0906bf;

  public static final int tv_document_tree_share = 0x7f0906c0;

  public static final int tv_document_tree_webview_reload = 0x7f0906c1;

  public static final int tv_duration = 0x7f0906c2;

  public static final int tv_ecu_pin_electronic_control = 0x7f0906c3;

  public static final int tv_ecu_pin_engine_brand = 0x7f0906c4;

  public static final int tv_ecu_pin_title = 0x7f0906c5;

  /**
   * tv_feedback_content at 0x6c7 precedes the tv_feedback_detail_ names at 0x6c8 to 0x6cb because
   * 'c' < 'd'. Those precede tv_feedback_func_error at 0x6cc because 'd' < 'f'. 0x6c6, just below,
   * is unused.
   */
  public static final int tv_feedback_content = 0x7f0906c7;

  public static final int tv_feedback_detail_content = 0x7f0906c8;

  public static final int tv_feedback_detail_ctime = 0x7f0906c9;

  public static final int tv_feedback_detail_operateTime = 0x7f0906ca;

  public static final int tv_feedback_detail_remark = 0x7f0906cb;

  public static final int tv_feedback_func_error = 0x7f0906cc;

  public static final int tv_feedback_other = 0x7f0906cd;

  public static final int tv_feedback_report = 0x7f0906ce;

  public static final int tv_feedback_status = 0x7f0906cf;

  public static final int tv_feedback_suggest = 0x7f0906d0;

  public static final int tv_feedback_time = 0x7f0906d1;

  public static final int tv_feedback_type = 0x7f0906d2;

  /**
   * The tv_footer_order_ group fills 0x6d4 to 0x6db. total_amount is a prefix of
   * total_amount_label, so 0x6da precedes 0x6db.
   */
  public static final int tv_footer_order_buttons = 0x7f0906d4;

  public static final int tv_footer_order_comment_button = 0x7f0906d5;

  public static final int tv_footer_order_confirm_receive_button = 0x7f0906d6;

  public static final int tv_footer_order_order_number = 0x7f0906d7;

  public static final int tv_footer_order_pay_button = 0x7f0906d8;

  public static final int tv_footer_order_refund_button = 0x7f0906d9;

  public static final int tv_footer_order_total_amount = 0x7f0906da;

  public static final int tv_footer_order_total_amount_label = 0x7f0906db;

  public static final int tv_generic_filter_title = 0x7f0906dc;

  public static final int tv_global_loading_text = 0x7f0906dd;

  public static final int tv_goods_column_one_brief = 0x7f0906de;

  public static final int tv_goods_column_one_name = 0x7f0906df;

  public static final int tv_goods_column_one_price = 0x7f0906e0;

  public static final int tv_goods_column_two_brief = 0x7f0906e1;

  public static final int tv_goods_column_two_name = 0x7f0906e2;

  public static final int tv_goods_column_two_price = 0x7f0906e3;

  public static final int tv_goods_detail_brief = 0x7f0906e4;

  public static final int tv_goods_detail_cart_number = 0x7f0906e5;

  public static final int tv_goods_detail_price = 0x7f0906e6;

  public static final int tv_goods_detail_share = 0x7f0906e7;

  public static final int tv_goods_detail_title = 0x7f0906e8;

  public static final int tv_goods_search_clear = 0x7f0906e9;

  public static final int tv_goods_sku_layout = 0x7f0906ea;

  public static final int tv_goods_sku_name = 0x7f0906eb;

  public static final int tv_header_chapter_name = 0x7f0906ec;

  public static final int tv_header_goods_list_section_name = 0x7f0906ed;

  public static final int tv_header_goods_sku_section_name = 0x7f0906ee;

  public static final int tv_header_more = 0x7f0906ef;

  public static final int tv_header_order_order_time = 0x7f0906f0;

  public static final int tv_header_order_status = 0x7f0906f1;

  public static final int tv_header_title = 0x7f0906f2;

  public static final int tv_header_video_group_more = 0x7f0906f3;

  public static final int tv_header_video_group_name = 0x7f0906f4;

  public static final int tv_header_vin_maint_item_name = 0x7f0906f5;

  /**
   * tv_introduce_header is a prefix of tv_introduce_headerddd, so the two take 0x6f9 and 0x6fa.
   * Three unused values, 0x6f6 to 0x6f8, sit just below.
   */
  public static final int tv_introduce_header = 0x7f0906f9;

  public static final int tv_introduce_headerddd = 0x7f0906fa;

  public static final int tv_issue_comment_adopt = 0x7f0906fb;

  public static final int tv_issue_comment_adopted = 0x7f0906fc;

  public static final int tv_issue_comment_comment = 0x7f0906fd;

  public static final int tv_issue_comment_like_num = 0x7f0906fe;

  public static final int tv_issue_comment_more = 0x7f0906ff;

  public static final int tv_issue_comment_reply = 0x7f090700;

  public static final int tv_issue_comment_user_nickname = 0x7f090701;

  public static final int tv_issue_cost_value = 0x7f090702;

  public static final int tv_issue_detail_collection = 0x7f090703;

  public static final int tv_issue_detail_comment = 0x7f090704;

  public static final int tv_issue_detail_comment_num = 0x7f090705;

  public static final int tv_issue_detail_cost = 0x7f090706;

  public static final int tv_issue_detail_ctime = 0x7f090707;

  public static final int tv_issue_detail_desc = 0x7f090708;

  public static final int tv_issue_detail_detection = 0x7f090709;

  public static final int tv_issue_detail_img_recycler = 0x7f09070a;

  public static final int tv_issue_detail_series = 0x7f09070b;

  public static final int tv_issue_detail_title = 0x7f09070c;

  /**
   * The eight tv_issue_detail_user_ fields take 0x70d to 0x714 in the order adopted_num,
   * adoption_num, attention, comment_num, issue_num, liked_num, nickname, rank.
   */
  public static final int tv_issue_detail_user_adopted_num = 0x7f09070d;

  public static final int tv_issue_detail_user_adoption_num = 0x7f09070e;

  public static final int tv_issue_detail_user_attention = 0x7f09070f;

  public static final int tv_issue_detail_user_comment_num = 0x7f090710;

  public static final int tv_issue_detail_user_issue_num = 0x7f090711;

  public static final int tv_issue_detail_user_liked_num = 0x7f090712;

  public static final int tv_issue_detail_user_nickname = 0x7f090713;

  public static final int tv_issue_detail_user_rank = 0x7f090714;

  public static final int tv_issue_detail_view_num = 0x7f090715;

  public static final int tv_issue_list_desc = 0x7f090716;

  public static final int tv_issue_list_series = 0x7f090717;

  public static final int tv_issue_list_title = 0x7f090718;

  public static final int tv_issue_list_user_nickname = 0x7f090719;

  public static final int tv_issue_new_series = 0x7f09071a;

  public static final int tv_item_frag_coll_charge = 0x7f09071c;

  public static final int tv_item_frag_coll_series = 0x7f09071d;

  public static final int tv_item_frag_coll_time = 0x7f09071e;

  public static final int tv_item_frag_coll_title = 0x7f09071f;

  public static final int tv_item_repaircase_list_comment_num = 0x7f090720;

  public static final int tv_item_repaircase_list_desc = 0x7f090721;

  public static final int tv_item_repaircase_list_nickname = 0x7f090722;

  public static final int tv_item_repaircase_list_series = 0x7f090723;

  public static final int tv_item_repaircase_list_time = 0x7f090724;

  public static final int tv_item_repaircase_list_title = 0x7f090725;

  public static final int tv_item_repaircase_list_view_num = 0x7f090726;

  public static final int tv_item_vin_attribute_label = 0x7f090727;

  public static final int tv_item_vin_attribute_value = 0x7f090728;

  public static final int tv_item_vin_history_vin = 0x7f090729;

  /**
   * Ten values, 0x72a to 0x733, are unused between tv_item_vin_history_vin at 0x729 and this field
   * at 0x734.
   */
  public static final int tv_learn_ranking_duration = 0x7f090734;

  public static final int tv_learn_ranking_num = 0x7f090735;

  public static final int tv_learn_ranking_user_nickname = 0x7f090736;

  public static final int tv_learn_ranking_user_rank = 0x7f090737;

  /**
   * Two values, 0x738 and 0x739, are unused before tv_maint_manual_full_diagram. Within that trio,
   * full_diagram, manual and title follow 'f' < 'm' < 't'.
   */
  public static final int tv_maint_manual_full_diagram = 0x7f09073a;

  public static final int tv_maint_manual_manual = 0x7f09073b;

  public static final int tv_maint_manual_title = 0x7f09073c;

  public static final int tv_mall_main_cart_goods_number = 0x7f09073d;

  public static final int tv_mall_main_search = 0x7f09073e;

  public static final int tv_master_ranking_num = 0x7f090740;

  public static final int tv_master_ranking_user_adopted_num = 0x7f090741;

  public static final int tv_master_ranking_user_comment_num = 0x7f090742;

  public static final int tv_master_ranking_user_liked_num = 0x7f090743;

  public static final int tv_master_ranking_user_nickname = 0x7f090744;

  public static final int tv_master_ranking_user_rank = 0x7f090745;

  public static final int tv_member_activity_contact = 0x7f090747;

  public static final int tv_member_activity_webview_reload = 0x7f090748;

  public static final int tv_message_center_notice = 0x7f09074a;

  public static final int tv_monthly_commission_apply_time = 0x7f09074b;

  public static final int tv_monthly_commission_end_time = 0x7f09074c;

  public static final int tv_monthly_commission_layout = 0x7f09074d;

  public static final int tv_monthly_commission_start_time = 0x7f09074e;

  public static final int tv_monthly_commission_status = 0x7f09074f;

  public static final int tv_monthly_commission_title = 0x7f090750;

  public static final int tv_monthly_commission_total_amount = 0x7f090751;

  /**
   * The ten tv_monthly_commission_ fields fill 0x74b to 0x754. withdraw, withdrawable and
   * withdrawed follow one another because withdraw is a prefix of the other two, and 'a' < 'e'
   * orders the longer pair.
   */
  public static final int tv_monthly_commission_withdraw = 0x7f090752;

  public static final int tv_monthly_commission_withdrawable = 0x7f090753;

  public static final int tv_monthly_commission_withdrawed = 0x7f090754;

  public static final int tv_my_collection_delete = 0x7f090756;

  public static final int tv_my_collection_select_all = 0x7f090757;

  public static final int tv_my_friend_ctime = 0x7f090758;

  public static final int tv_my_friend_nickname = 0x7f090759;

  public static final int tv_my_friend_share_guide = 0x7f09075a;

  public static final int tv_my_friend_share_moments = 0x7f09075b;

  public static final int tv_my_friend_share_poster = 0x7f09075c;

  public static final int tv_my_friend_share_qq = 0x7f09075d;

  public static final int tv_my_friend_share_wechat = 0x7f09075e;

  public static final int tv_my_friend_user_rank = 0x7f09075f;

  public static final int tv_my_home_tab_attention_num = 0x7f090760;

  public static final int tv_my_home_tab_buy_num = 0x7f090761;

  public static final int tv_my_home_tab_collection_num = 0x7f090762;

  public static final int tv_my_home_tab_feedback = 0x7f090763;

  public static final int tv_my_home_tab_feedback_dot = 0x7f090764;

  public static final int tv_my_home_tab_invite = 0x7f090765;

  public static final int tv_my_home_tab_login_intro = 0x7f090766;

  public static final int tv_my_home_tab_login_nickname = 0x7f090767;

  public static final int tv_my_home_tab_login_rank = 0x7f090768;

  public static final int tv_my_home_tab_message = 0x7f090769;

  public static final int tv_my_home_tab_message_hot = 0x7f09076a;

  public static final int tv_my_home_tab_not_login = 0x7f09076b;

  public static final int tv_my_home_tab_orders = 0x7f09076c;

  public static final int tv_my_home_tab_setting = 0x7f09076d;

  public static final int tv_my_home_tab_setting_dot = 0x7f09076e;

  public static final int tv_my_invitation_code = 0x7f09076f;

  public static final int tv_my_invitation_share_moments = 0x7f090770;

  public static final int tv_my_invitation_share_poster = 0x7f090771;

  public static final int tv_my_invitation_share_qq = 0x7f090772;

  public static final int tv_my_invitation_share_wechat = 0x7f090773;

  public static final int tv_my_learn_ov_continue_days = 0x7f090774;

  public static final int tv_my_learn_ov_today_duration = 0x7f090775;

  public static final int tv_my_learn_ov_total_duration = 0x7f090776;

  public static final int tv_my_message_center_notice_hot = 0x7f090777;

  public static final int tv_my_profile_avatar = 0x7f090778;

  public static final int tv_my_profile_intro = 0x7f090779;

  public static final int tv_my_profile_invite_code = 0x7f09077a;

  public static final int tv_my_profile_nickname = 0x7f09077b;

  public static final int tv_my_profile_rank = 0x7f09077c;

  public static final int tv_my_profile_region = 0x7f09077d;

  /**
   * The nine tv_my_wallet_ fields fill 0x77e to 0x786. withdraw at 0x785 is a prefix of
   * withdraw_record at 0x786.
   */
  public static final int tv_my_wallet_authc_state = 0x7f09077e;

  public static final int tv_my_wallet_balance = 0x7f09077f;

  public static final int tv_my_wallet_balance_title = 0x7f090780;

  public static final int tv_my_wallet_frozen_title = 0x7f090781;

  public static final int tv_my_wallet_frozen_value = 0x7f090782;

  public static final int tv_my_wallet_recharge = 0x7f090783;

  public static final int tv_my_wallet_transaction = 0x7f090784;

  public static final int tv_my_wallet_withdraw = 0x7f090785;

  public static final int tv_my_wallet_withdraw_record = 0x7f090786;

  public static final int tv_order_confirm_consignee_address = 0x7f090787;

  public static final int tv_order_confirm_footer_tip = 0x7f090788;

  public static final int tv_order_confirm_submit = 0x7f090789;

  public static final int tv_order_confirm_total_amount = 0x7f09078a;

  public static final int tv_order_confirm_total_label = 0x7f09078b;

  public static final int tv_order_confirm_total_number = 0x7f09078c;

  public static final int tv_order_detail_bulk_refund = 0x7f09078d;

  public static final int tv_order_detail_comment = 0x7f09078e;

  public static final int tv_order_detail_confirm_receive = 0x7f09078f;

  public static final int tv_order_detail_delivery = 0x7f090790;

  public static final int tv_order_detail_goods_number = 0x7f090791;

  public static final int tv_order_detail_order_no = 0x7f090792;

  public static final int tv_order_detail_order_time = 0x7f090793;

  public static final int tv_order_detail_pay_time = 0x7f090794;

  public static final int tv_order_detail_pay_type = 0x7f090795;

  public static final int tv_order_detail_receiver_address = 0x7f090796;

  public static final int tv_order_detail_receiver_name = 0x7f090797;

  public static final int tv_order_detail_receiver_phone = 0x7f090798;

  public static final int tv_order_detail_refund = 0x7f090799;

  public static final int tv_order_detail_remark = 0x7f09079a;

  public static final int tv_order_detail_status = 0x7f09079b;

  public static final int tv_order_detail_status_description = 0x7f09079c;

  public static final int tv_order_detail_total_amount = 0x7f09079d;

  public static final int tv_order_detail_try_pay = 0x7f09079e;

  public static final int tv_order_detail_view_track = 0x7f09079f;

  public static final int tv_order_goods_after_sale = 0x7f0907a0;

  public static final int tv_order_goods_description = 0x7f0907a1;

  public static final int tv_order_goods_name = 0x7f0907a2;

  public static final int tv_order_goods_number = 0x7f0907a3;

  public static final int tv_order_goods_price = 0x7f0907a4;

  public static final int tv_order_goods_sku_name = 0x7f0907a5;

  public static final int tv_order_pay_result_description = 0x7f0907a6;

  public static final int tv_order_pay_result_title = 0x7f0907a7;

  public static final int tv_order_sku_request_description = 0x7f0907a8;

  public static final int tv_order_sku_request_footer = 0x7f0907a9;

  public static final int tv_order_sku_request_goods_name = 0x7f0907aa;

  public static final int tv_order_sku_request_sku_image = 0x7f0907ab;

  public static final int tv_order_sku_request_sku_name = 0x7f0907ac;

  public static final int tv_order_sku_request_sku_number = 0x7f0907ad;

  public static final int tv_order_sku_request_sku_price = 0x7f0907ae;

  public static final int tv_password_set_contact = 0x7f0907af;

  public static final int tv_phone_register_agreement = 0x7f0907b0;

  public static final int tv_phone_register_contact = 0x7f0907b1;

  public static final int tv_phone_register_privacy = 0x7f0907b2;

  public static final int tv_phone_register_send = 0x7f0907b3;

  /**
   * tv_popup_brand_initial at 0x7b5 precedes tv_popup_brand_name at 0x7b6 because 'i' < 'n'. Four
   * unused values, 0x7b7 to 0x7ba, follow before tv_poster_cancel, and popup precedes poster
   * because 'p' < 's' at the third letter.
   */
  public static final int tv_popup_brand_initial = 0x7f0907b5;

  public static final int tv_popup_brand_name = 0x7f0907b6;

  public static final int tv_poster_cancel = 0x7f0907bb;

  public static final int tv_poster_share_moments = 0x7f0907bc;

  public static final int tv_poster_share_qq = 0x7f0907bd;

  public static final int tv_poster_share_wechat = 0x7f0907be;

  public static final int tv_pwd_forget_action_step = 0x7f0907bf;

  public static final int tv_pwd_forget_code_step = 0x7f0907c0;

  public static final int tv_pwd_forget_contact = 0x7f0907c1;

  public static final int tv_pwd_forget_phone_step = 0x7f0907c2;

  public static final int tv_pwd_forget_phone_text = 0x7f0907c3;

  public static final int tv_pwd_forget_send = 0x7f0907c4;

  /**
   * The eight tv_rebate_record_ fields take 0x7c5 to 0x7cc. order_fee precedes order_time because
   * 'f' < 't', and orderno follows both because '_' sorts below 'n'.
   */
  public static final int tv_rebate_record_buy_user = 0x7f0907c5;

  public static final int tv_rebate_record_content = 0x7f0907c6;

  public static final int tv_rebate_record_fee = 0x7f0907c7;

  public static final int tv_rebate_record_order_fee = 0x7f0907c8;

  public static final int tv_rebate_record_order_time = 0x7f0907c9;

  public static final int tv_rebate_record_orderno = 0x7f0907ca;

  public static final int tv_rebate_record_rate = 0x7f0907cb;

  public static final int tv_rebate_record_status = 0x7f0907cc;

  public static final int tv_repaircase_comment_content = 0x7f0907cd;

  public static final int tv_repaircase_comment_more = 0x7f0907ce;

  public static final int tv_repaircase_comment_nickname = 0x7f0907cf;

  public static final int tv_repaircase_comment_nickname_layout = 0x7f0907d0;

  public static final int tv_repaircase_comment_reply = 0x7f0907d1;

  public static final int tv_repaircase_comment_time = 0x7f0907d2;

  public static final int tv_repaircase_detail_analyze = 0x7f0907d3;

  public static final int tv_repaircase_detail_collection = 0x7f0907d4;

  public static final int tv_repaircase_detail_comment = 0x7f0907d5;

  public static final int tv_repaircase_detail_comment_num = 0x7f0907d6;

  public static final int tv_repaircase_detail_ctime = 0x7f0907d7;

  public static final int tv_repaircase_detail_desc = 0x7f0907d8;

  public static final int tv_repaircase_detail_fault_code = 0x7f0907d9;

  public static final int tv_repaircase_detail_series = 0x7f0907da;

  public static final int tv_repaircase_detail_summary = 0x7f0907db;

  public static final int tv_repaircase_detail_title = 0x7f0907dc;

  /**
   * The eight tv_repaircase_detail_user_ fields (0x7dd to 0x7e4) have no underscore before num,
   * while the tv_issue_detail_user_ fields (0x70d to 0x714) keep one. Both sets still sort into
   * the same order, so each repaircase field is its issue counterpart plus 0xd0 = 208.
   */
  public static final int tv_repaircase_detail_user_adoptednum = 0x7f0907dd;

  public static final int tv_repaircase_detail_user_adoptionnum = 0x7f0907de;

  public static final int tv_repaircase_detail_user_attention = 0x7f0907df;

  public static final int tv_repaircase_detail_user_commentnum = 0x7f0907e0;

  public static final int tv_repaircase_detail_user_issuenum = 0x7f0907e1;

  public static final int tv_repaircase_detail_user_likednum = 0x7f0907e2;

  public static final int tv_repaircase_detail_user_nickname = 0x7f0907e3;

  public static final int tv_repaircase_detail_user_rank = 0x7f0907e4;

  public static final int tv_repaircase_detail_view_num = 0x7f0907e5;

  public static final int tv_repaircase_new_series = 0x7f0907e6;

  public static final int tv_repaircase_new_upload_analyze = 0x7f0907e7;

  public static final int tv_repaircase_new_upload_fault = 0x7f0907e8;

  public static final int tv_reply_value = 0x7f0907e9;

  public static final int tv_report_type_title = 0x7f0907ea;

  public static final int tv_request_bulk_exchange_consignee_address = 0x7f0907eb;

  public static final int tv_request_bulk_exchange_description = 0x7f0907ec;

  public static final int tv_request_bulk_refund_description = 0x7f0907ed;

  public static final int tv_request_bulk_return_description = 0x7f0907ee;

  public static final int tv_request_refund_submit = 0x7f0907ef;

  public static final int tv_search_toolbar_btn = 0x7f0907f0;

  /**
   * tv_request_refund_submit (0x7ef) and tv_search_toolbar_btn (0x7f0) are adjacent, but 0x7f1 is
   * unused before tv_static_webview_reload at 0x7f2.
   */
  public static final int tv_static_webview_reload = 0x7f0907f2;

  public static final int tv_system_perm_camera_state = 0x7f0907f3;

  public static final int tv_system_perm_file_state = 0x7f0907f4;

  public static final int tv_tab = 0x7f0907f5;

  public static final int tv_topup_goods_contact = 0x7f0907f8;

  public static final int tv_topup_goods_description = 0x7f0907f9;

  public static final int tv_topup_goods_note1 = 0x7f0907fa;

  public static final int tv_topup_goods_title = 0x7f0907fb;

  public static final int tv_topup_pay_money = 0x7f0907fc;

  public static final int tv_topup_pay_pay_way = 0x7f0907fd;

  public static final int tv_topup_pay_submit = 0x7f0907fe;

  /**
   * The eight tv_topup_result_ fields (0x7ff to 0x806) and the eight tv_vip_purchase_result_
   * fields (0x845 to 0x84c) share the endings goods, pay_time, price, price_prefix, remark,
   * result, status and trade_no in that order. Each vip_purchase_result field is therefore its
   * topup_result counterpart plus 0x46 = 70.
   */
  public static final int tv_topup_result_goods = 0x7f0907ff;

  public static final int tv_topup_result_pay_time = 0x7f090800;

  public static final int tv_topup_result_price = 0x7f090801;

  public static final int tv_topup_result_price_prefix = 0x7f090802;

  public static final int tv_topup_result_remark = 0x7f090803;

  public static final int tv_topup_result_result = 0x7f090804;

  public static final int tv_topup_result_status = 0x7f090805;

  public static final int tv_topup_result_trade_no = 0x7f090806;

  /**
   * 0x807 is unused between tv_topup_result_trade_no at 0x806 and this field. The five
   * tv_train_certificate_ fields then take 0x808 to 0x80c.
   */
  public static final int tv_train_certificate_crs_name = 0x7f090808;

  public static final int tv_train_certificate_issue_at = 0x7f090809;

  public static final int tv_train_certificate_picture = 0x7f09080a;

  public static final int tv_train_certificate_serial = 0x7f09080b;

  public static final int tv_train_certificate_title = 0x7f09080c;

  public static final int tv_transaction_filter_cancel = 0x7f09080d;

  public static final int tv_truck_faultcode_applicable = 0x7f09080e;

  public static final int tv_truck_faultcode_code = 0x7f09080f;

  public static final int tv_truck_faultcode_series = 0x7f090810;

  public static final int tv_truck_faultcode_view_correct = 0x7f090811;

  public static final int tv_truck_faultcode_view_drawing = 0x7f090812;

  public static final int tv_truck_faultcode_view_webview_reload = 0x7f090813;

  public static final int tv_user_follower_user_attention = 0x7f090814;

  public static final int tv_user_follower_user_nickname = 0x7f090815;

  public static final int tv_user_follower_user_rank = 0x7f090816;

  public static final int tv_user_following_user_attention = 0x7f090817;

  public static final int tv_user_following_user_nickname = 0x7f090818;

  public static final int tv_user_following_user_rank = 0x7f090819;

  public static final int tv_user_notice_content = 0x7f09081a;

  public static final int tv_user_notice_ctime = 0x7f09081b;

  public static final int tv_user_overview_intro = 0x7f09081c;

  public static final int tv_user_overview_user_attention = 0x7f09081d;

  public static final int tv_user_overview_user_attention_num = 0x7f09081e;

  public static final int tv_user_overview_user_follower_num = 0x7f09081f;

  public static final int tv_user_overview_user_nickname = 0x7f090820;

  public static final int tv_user_overview_user_rank = 0x7f090821;

  public static final int tv_vehicle_brand_check = 0x7f090822;

  public static final int tv_vehicle_brand_name = 0x7f090823;

  public static final int tv_vehicle_series_brand_title = 0x7f090824;

  public static final int tv_video_comment_star_label = 0x7f090825;

  public static final int tv_video_mount_card_button = 0x7f090826;

  public static final int tv_video_mount_card_description = 0x7f090827;

  public static final int tv_video_mount_card_title = 0x7f090828;

  public static final int tv_video_recommend_search = 0x7f090829;

  public static final int tv_video_vod_brief = 0x7f09082a;

  public static final int tv_video_vod_count = 0x7f09082b;

  public static final int tv_video_vod_lesson = 0x7f09082c;

  public static final int tv_video_vod_name = 0x7f09082d;

  public static final int tv_video_vod_price = 0x7f09082e;

  public static final int tv_vip_buy_activity_label = 0x7f09082f;

  public static final int tv_vip_buy_money = 0x7f090830;

  public static final int tv_vip_buy_record_activity = 0x7f090831;

  public static final int tv_vip_buy_record_buy_time = 0x7f090832;

  public static final int tv_vip_buy_record_content = 0x7f090833;

  public static final int tv_vip_buy_record_end_time = 0x7f090834;

  public static final int tv_vip_buy_record_fee = 0x7f090835;

  public static final int tv_vip_buy_record_orderno = 0x7f090836;

  public static final int tv_vip_buy_record_pay_channel = 0x7f090837;

  public static final int tv_vip_buy_record_pay_from = 0x7f090838;

  public static final int tv_vip_buy_record_start_time = 0x7f090839;

  public static final int tv_vip_buy_remark = 0x7f09083a;

  public static final int tv_vip_buy_title = 0x7f09083b;

  public static final int tv_vip_exp_goods_contact = 0x7f09083c;

  public static final int tv_vip_goods_contact = 0x7f09083d;

  public static final int tv_vip_my_nickname = 0x7f09083e;

  public static final int tv_vip_my_open = 0x7f09083f;

  public static final int tv_vip_my_vip_state_1 = 0x7f090840;

  public static final int tv_vip_my_vip_state_2 = 0x7f090841;

  public static final int tv_vip_order_pay_pay_way = 0x7f090842;

  public static final int tv_vip_order_pay_price = 0x7f090843;

  public static final int tv_vip_order_pay_submit = 0x7f090844;

  public static final int tv_vip_purchase_result_goods = 0x7f090845;

  public static final int tv_vip_purchase_result_pay_time = 0x7f090846;

  /**
   * price is a prefix of price_prefix, so tv_vip_purchase_result_price at 0x847 precedes
   * tv_vip_purchase_result_price_prefix at 0x848.
   */
  public static final int tv_vip_purchase_result_price = 0x7f090847;

  public static final int tv_vip_purchase_result_price_prefix = 0x7f090848;

  public static final int tv_vip_purchase_result_remark = 0x7f090849;

  public static final int tv_vip_purchase_result_result = 0x7f09084a;

  public static final int tv_vip_purchase_result_status = 0x7f09084b;

  public static final int tv_vip_purchase_result_trade_no = 0x7f09084c;

  public static final int tv_vip_upgrade_description = 0x7f09084d;

  public static final int tv_vod_video_bottom_comment = 0x7f09084e;

  public static final int tv_vod_video_search_clear = 0x7f09084f;

  public static final int tv_wa_authentication_info = 0x7f090850;

  public static final int tv_wallet_transaction_detail = 0x7f090851;

  public static final int tv_wallet_transaction_fee = 0x7f090852;

  public static final int tv_wallet_transaction_time = 0x7f090853;

  public static final int tv_withdraw_option_title = 0x7f090854;

  /**
   * The tv_ families ending in pass1 to pass6 mirror the iv_ families at 0x27b to 0x2a4 but are
   * not a fixed distance from them. tv_wp_passwd_set_pass1 at 0x855 is 0x5da = 1498 above
   * iv_wp_passwd_set_pass1, yet tv_wppm_check_pass1 at 0x86f is 0x5dc = 1500 above
   * iv_wppm_check_pass1, because two tv_wppf_verify_ fields sort between the wppf and wppm
   * families.
   */
  public static final int tv_wp_passwd_set_pass1 = 0x7f090855;

  public static final int tv_wp_passwd_set_pass2 = 0x7f090856;

  public static final int tv_wp_passwd_set_pass3 = 0x7f090857;

  public static final int tv_wp_passwd_set_pass4 = 0x7f090858;

  public static final int tv_wp_passwd_set_pass5 = 0x7f090859;

  public static final int tv_wp_passwd_set_pass6 = 0x7f09085a;

  public static final int tv_wpp_set_confirm_pass1 = 0x7f09085b;

  public static final int tv_wpp_set_confirm_pass2 = 0x7f09085c;

  public static final int tv_wpp_set_confirm_pass3 = 0x7f09085d;

  public static final int tv_wpp_set_confirm_pass4 = 0x7f09085e;

  public static final int tv_wpp_set_confirm_pass5 = 0x7f09085f;

  public static final int tv_wpp_set_confirm_pass6 = 0x7f090860;

  public static final int tv_wppf_confirm_pass1 = 0x7f090861;

  public static final int tv_wppf_confirm_pass2 = 0x7f090862;

  public static final int tv_wppf_confirm_pass3 = 0x7f090863;

  public static final int tv_wppf_confirm_pass4 = 0x7f090864;

  public static final int tv_wppf_confirm_pass5 = 0x7f090865;

  public static final int tv_wppf_confirm_pass6 = 0x7f090866;

  public static final int tv_wppf_new_pass1 = 0x7f090867;

  public static final int tv_wppf_new_pass2 = 0x7f090868;

  public static final int tv_wppf_new_pass3 = 0x7f090869;

  public static final int tv_wppf_new_pass4 = 0x7f09086a;

  public static final int tv_wppf_new_pass5 = 0x7f09086b;

  public static final int tv_wppf_new_pass6 = 0x7f09086c;

  /**
   * tv_wppf_verify_code_tip (0x86d) and tv_wppf_verify_send_code (0x86e) come after all
   * tv_wppf_new_ fields because 'n' < 'v' in the word after wppf_. These two fields shift the
   * tv_wppm_ families up by two.
   */
  public static final int tv_wppf_verify_code_tip = 0x7f09086d;

  public static final int tv_wppf_verify_send_code = 0x7f09086e;

  public static final int tv_wppm_check_pass1 = 0x7f09086f;

  public static final int tv_wppm_check_pass2 = 0x7f090870;

  public static final int tv_wppm_check_pass3 = 0x7f090871;

  public static final int tv_wppm_check_pass4 = 0x7f090872;

  public static final int tv_wppm_check_pass5 = 0x7f090873;

  public static final int tv_wppm_check_pass6 = 0x7f090874;

  public static final int tv_wppm_confirm_pass1 = 0x7f090875;

  public static final int tv_wppm_confirm_pass2 = 0x7f090876;

  public static final int tv_wppm_confirm_pass3 = 0x7f090877;

  public static final int tv_wppm_confirm_pass4 = 0x7f090878;

  public static final int tv_wppm_confirm_pass5 = 0x7f090879;

  public static final int tv_wppm_confirm_pass6 = 0x7f09087a;

  public static final int tv_wppm_new_pass1 = 0x7f09087b;

  public static final int tv_wppm_new_pass2 = 0x7f09087c;

  public static final int tv_wppm_new_pass3 = 0x7f09087d;

  public static final int tv_wppm_new_pass4 = 0x7f09087e;

  public static final int tv_wppm_new_pass5 = 0x7f09087f;

  public static final int tv_wppm_new_pass6 = 0x7f090880;

  /**
   * The verify pairs for wppm and wpps take 0x881–0x882 and 0x883–0x884, with code_tip before
   * send_code because 'c' < 's'. No field here starts with tv_wpps_ apart from this pair, so it
   * directly follows the wppm pair.
   */
  public static final int tv_wppm_verify_code_tip = 0x7f090881;

  public static final int tv_wppm_verify_send_code = 0x7f090882;

  public static final int tv_wpps_verify_code_tip = 0x7f090883;

  public static final int tv_wpps_verify_send_code = 0x7f090884;

  /**
   * The four tv_ws_ fields, 0x885 to 0x888, close the tv_ group. ws sorts after wpp because 's' >
   * 'p' at the second letter.
   */
  public static final int tv_ws_authentication_state = 0x7f090885;

  public static final int tv_ws_forgot_pay_passwd = 0x7f090886;

  public static final int tv_ws_modify_pay_passwd = 0x7f090887;

  public static final int tv_ws_set_pay_passwd = 0x7f090888;

  /**
   * tx_mall_main_notify_msg at 0x889 sorts after every tv_ name because 'x' > 'v' at the second
   * letter, and before every name starting with v because 't' < 'v' at the first.
   */
  public static final int tx_mall_main_notify_msg = 0x7f090889;

  /**
   * A step of 60 separates tx_mall_main_notify_msg (0x889) from this field at 0x8c5. The view_
   * fields then take 0x8c5 to 0x8c9, 0x8cd, 0x8cf and 0x8d1, with unused values between them.
   */
  public static final int view_after_sale_order_divider = 0x7f0908c5;

  public static final int view_after_sale_sku_input_divider = 0x7f0908c6;

  public static final int view_car_faultcode_empty = 0x7f0908c7;

  public static final int view_consult_record_bottom_line = 0x7f0908c8;

  public static final int view_consult_record_top_line = 0x7f0908c9;

  public static final int view_main_line = 0x7f0908cd;

  public static final int view_order_divider = 0x7f0908cf;

  public static final int view_select_line = 0x7f0908d1;

  /**
   * vk_faultcode_keyboard_view at 0x8e0 sorts after every view_ name because 'k' > 'i' at the
   * second letter. Fourteen values, 0x8d2 to 0x8df, lie unused below it, and two, 0x8e1 and 0x8e2,
   * above.
   */
  public static final int vk_faultcode_keyboard_view = 0x7f0908e0;

  /**
   * The seven vk_ keyboard fields from here to 0x8e9 follow the same family order as the iv_ and
   * tv_ pass fields: wp_passwd_set, wpp_set_confirm, wppf_confirm, wppf_new, wppm_check,
   * wppm_confirm, wppm_new. Each family has a single value, so entry i of that order, counting
   * from zero, is 0x8e3 + i.
   */
  public static final int vk_wp_passwd_set_keyboard_view = 0x7f0908e3;

  public static final int vk_wpp_set_confirm_keyboard_view = 0x7f0908e4;

  public static final int vk_wppf_confirm_keyboard_view = 0x7f0908e5;

  public static final int vk_wppf_new_keyboard_view = 0x7f0908e6;

  public static final int vk_wppm_check_keyboard_view = 0x7f0908e7;

  public static final int vk_wppm_confirm_keyboard_view = 0x7f0908e8;

  public static final int vk_wppm_new_keyboard_view = 0x7f0908e9;

  /**
   * The twelve vp_ fields fill 0x8ea to 0x8f5 with no gap (0x8f5 − 0x8ea + 1 = 12), ordered by the
   * word after vp_, from community to video.
   */
  public static final int vp_community_pager = 0x7f0908ea;

  public static final int vp_course_detail_view_pager = 0x7f0908eb;

  public static final int vp_issue_pager = 0x7f0908ec;

  public static final int vp_learn_ranking_view_pager = 0x7f0908ed;

  public static final int vp_my_attention_view_pager = 0x7f0908ee;

  public static final int vp_my_buy_view_pager = 0x7f0908ef;

  public static final int vp_my_collection_view_pager = 0x7f0908f0;

  public static final int vp_my_friend_view_pager = 0x7f0908f1;

  public static final int vp_my_learn_ov_pager = 0x7f0908f2;

  public static final int vp_repair_case_pager = 0x7f0908f3;

  public static final int vp_user_overview_view_pager = 0x7f0908f4;

  public static final int vp_video_tab_pager = 0x7f0908f5;

  /**
   * line_h precedes line_v because 'h' < 'v', giving 0x8f6 and 0x8f7. vw_feedback_hot follows at
   * 0x8f8.
   */
  public static final int vw_dialog_generic_line_h = 0x7f0908f6;

  public static final int vw_dialog_generic_line_v = 0x7f0908f7;

  public static final int vw_feedback_hot = 0x7f0908f8;

  /**
   * 0x8f9 is unused before vw_popup_brand_divider. A further 92 values, 0x8fb to 0x956, are unused
   * before the wv_ group.
   */
  public static final int vw_popup_brand_divider = 0x7f0908fa;

  /**
   * The eight wv_ fields fill 0x957 to 0x95e without a gap. They form the last group because w is
   * the highest first letter used in these names.
   */
  public static final int wv_article_detail_webview = 0x7f090957;

  public static final int wv_course_introduce_web_view = 0x7f090958;

  public static final int wv_document_html_webview = 0x7f090959;

  public static final int wv_document_tree_webview = 0x7f09095a;

  public static final int wv_goods_detail_web_view = 0x7f09095b;

  public static final int wv_member_activity_webview = 0x7f09095c;

  public static final int wv_static_webview = 0x7f09095d;

  /**
   * Highest value here: 0x7f09095e is 2131298654 as a decimal int (2131296256 for 0x7f090000 plus
   * 2398 for 0x95e). Across all 1390 fields the low half spans 53 to 2398, so 2346 possible values
   * hold 1390 fields and 956 are unused.
   */
  public static final int wv_truck_faultcode_view_webview = 0x7f09095e;

  /**
   * Private, so that no instance can be created outside the class. With only static fields an
   * instance would carry no data, and without a declared constructor Java would add a public
   * no-argument one.
   */
  private R$id() {}
}
