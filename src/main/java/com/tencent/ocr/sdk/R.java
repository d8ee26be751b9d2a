package com.tencent.ocr.sdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int txy_left_in;
        public static final int txy_left_out;
        public static final int txy_loading_animation;
        public static final int txy_right_in;
        public static final int txy_right_out;

        private anim() {}

        static {
            txy_left_in = 2130772070;
            txy_left_out = 2130772071;
            txy_loading_animation = 2130772072;
            txy_right_in = 2130772073;
            txy_right_out = 2130772074;
        }
    }

    public static final class attr {
        public static final int txy_back_emblem_icon = 2130969985;
        public static final int txy_back_emblem_margin_left = 2130969986;
        public static final int txy_back_emblem_margin_top = 2130969987;
        public static final int txy_bar_title = 2130969988;
        public static final int txy_bottom_tip_color = 2130969989;
        public static final int txy_bottom_tip_margin_top = 2130969990;
        public static final int txy_bottom_tip_show = 2130969991;
        public static final int txy_bottom_tip_size = 2130969992;
        public static final int txy_bottom_tips_textStyle = 2130969993;
        public static final int txy_bottom_tips_txt = 2130969994;
        public static final int txy_front_head_icon = 2130969995;
        public static final int txy_front_head_margin_right = 2130969996;
        public static final int txy_front_head_margin_top = 2130969997;
        public static final int txy_is_show_scanline = 2130969998;
        public static final int txy_left_image = 2130969999;
        public static final int txy_left_image_visible = 2130970000;
        public static final int txy_left_text = 2130970001;
        public static final int txy_line_color = 2130970002;
        public static final int txy_line_error_color = 2130970003;
        public static final int txy_line_length = 2130970004;
        public static final int txy_line_light_color = 2130970005;
        public static final int txy_line_margin = 2130970006;
        public static final int txy_line_padding = 2130970007;
        public static final int txy_line_width = 2130970008;
        public static final int txy_maskView_view_type = 2130970009;
        public static final int txy_mask_color = 2130970010;
        public static final int txy_mask_margin = 2130970011;
        public static final int txy_mask_view_use_type = 2130970012;
        public static final int txy_position_flag = 2130970013;
        public static final int txy_rect_height_weight_hor = 2130970014;
        public static final int txy_right_image_visible = 2130970015;
        public static final int txy_right_text = 2130970016;
        public static final int txy_scanline_animator_time = 2130970017;
        public static final int txy_scanline_end_color = 2130970018;
        public static final int txy_scanline_mid_color = 2130970019;
        public static final int txy_scanline_start_color = 2130970020;
        public static final int txy_scanline_start_color_size_range = 2130970021;
        public static final int txy_scanline_start_to_mid_color_size_range = 2130970022;
        public static final int txy_tip_color = 2130970023;
        public static final int txy_tip_error_color = 2130970024;
        public static final int txy_tip_light_color = 2130970025;
        public static final int txy_tip_margin = 2130970026;
        public static final int txy_tip_show = 2130970027;
        public static final int txy_tip_size = 2130970028;
        public static final int txy_tip_text = 2130970029;
        public static final int txy_tip_textStyle = 2130970030;

        private attr() {}
    }

    public static final class color {
        public static final int colorAccent;
        public static final int colorPrimary;
        public static final int colorPrimaryDark;
        public static final int txy_action_bg;
        public static final int txy_black;
        public static final int txy_black_text;
        public static final int txy_blue;
        public static final int txy_btn_unable;
        public static final int txy_button_color_press;
        public static final int txy_divider_color;
        public static final int txy_dlg_no_btn_text;
        public static final int txy_dlg_text;
        public static final int txy_gray_60_color = 2131100613;
        public static final int txy_gray_gap;
        public static final int txy_grey_bg;
        public static final int txy_grey_text;
        public static final int txy_line_color;
        public static final int txy_ocr_best_img_dialog_confirm_btn_text_color;
        public static final int txy_ocr_best_img_dialog_retry_again_btn_text_color;
        public static final int txy_ocr_black_tip_red = 2131100620;
        public static final int txy_ocr_btn_bg;
        public static final int txy_ocr_btn_bg_disable;
        public static final int txy_ocr_button_color_press = 2131100623;
        public static final int txy_ocr_pro_mode_default = 2131100624;
        public static final int txy_ocr_pro_mode_error = 2131100625;
        public static final int txy_ocr_pro_mode_success = 2131100626;
        public static final int txy_ocr_pro_mode_warn = 2131100627;
        public static final int txy_ocr_solid_btn;
        public static final int txy_permission_dialog;
        public static final int txy_red;
        public static final int txy_result_text;
        public static final int txy_scan_line_end;
        public static final int txy_scan_line_mid;
        public static final int txy_scan_line_start;
        public static final int txy_sdk_base_blue;
        public static final int txy_sdk_base_blue_white;
        public static final int txy_sdk_guide_bg;
        public static final int txy_sdk_verify_bg;
        public static final int txy_tips_error;
        public static final int txy_white;

        private color() {}

        static {
            colorAccent = 2131099728;
            colorPrimary = 2131099729;
            colorPrimaryDark = 2131099730;
            txy_action_bg = 2131100604;
            txy_black = 2131100605;
            txy_black_text = 2131100606;
            txy_blue = 2131100607;
            txy_btn_unable = 2131100608;
            txy_button_color_press = 2131100609;
            txy_divider_color = 2131100610;
            txy_dlg_no_btn_text = 2131100611;
            txy_dlg_text = 2131100612;
            txy_gray_gap = 2131100614;
            txy_grey_bg = 2131100615;
            txy_grey_text = 2131100616;
            txy_line_color = 2131100617;
            txy_ocr_best_img_dialog_confirm_btn_text_color = 2131100618;
            txy_ocr_best_img_dialog_retry_again_btn_text_color = 2131100619;
            txy_ocr_btn_bg = 2131100621;
            txy_ocr_btn_bg_disable = 2131100622;
            txy_ocr_solid_btn = 2131100628;
            txy_permission_dialog = 2131100629;
            txy_red = 2131100630;
            txy_result_text = 2131100631;
            txy_scan_line_end = 2131100632;
            txy_scan_line_mid = 2131100633;
            txy_scan_line_start = 2131100634;
            txy_sdk_base_blue = 2131100635;
            txy_sdk_base_blue_white = 2131100636;
            txy_sdk_guide_bg = 2131100637;
            txy_sdk_verify_bg = 2131100638;
            txy_tips_error = 2131100639;
            txy_white = 2131100640;
        }
    }

    public static final class dimen {
        public static final int txy_ocr_button_margin = 2131166029;
        public static final int txy_ocr_land_margin_end;
        public static final int txy_ocr_land_margin_end_take;
        public static final int txy_ocr_land_margin_top;

        private dimen() {}

        static {
            txy_ocr_land_margin_end = 2131166030;
            txy_ocr_land_margin_end_take = 2131166031;
            txy_ocr_land_margin_top = 2131166032;
        }
    }

    public static final class drawable {
        public static final int txy_action_back = 2131231519;
        public static final int txy_button_bg = 2131231520;
        public static final int txy_button_bg_cancle = 2131231521;
        public static final int txy_circle = 2131231522;
        public static final int txy_face_words_bg = 2131231523;
        public static final int txy_icon_loading = 2131231524;
        public static final int txy_macau_regional_emblem = 2131231525;
        public static final int txy_ocr_agreement_common_bg = 2131231526;
        public static final int txy_ocr_btn_common_bg = 2131231527;
        public static final int txy_ocr_btn_selected_bg = 2131231528;
        public static final int txy_ocr_check_bg = 2131231529;
        public static final int txy_ocr_check_success = 2131231530;
        public static final int txy_ocr_checkbox_bg = 2131231531;
        public static final int txy_ocr_common_dialog_bg = 2131231532;
        public static final int txy_ocr_complete = 2131231533;
        public static final int txy_ocr_config_dialog_bg = 2131231534;
        public static final int txy_ocr_default_btn_common_bg = 2131231535;
        public static final int txy_ocr_default_btn_selected_bg = 2131231536;
        public static final int txy_ocr_default_btn_state_disenable_bg = 2131231537;
        public static final int txy_ocr_default_button_bg = 2131231538;
        public static final int txy_ocr_error_tips = 2131231539;
        public static final int txy_ocr_huiyan_check_bg = 2131231540;
        public static final int txy_ocr_huiyan_check_success = 2131231541;
        public static final int txy_ocr_huiyan_checkbox_bg = 2131231542;
        public static final int txy_ocr_huiyan_default_button_bg = 2131231543;
        public static final int txy_ocr_icon_back = 2131231544;
        public static final int txy_ocr_icon_public_back = 2131231545;
        public static final int txy_ocr_icon_public_head = 2131231546;
        public static final int txy_ocr_idcard_icon = 2131231547;
        public static final int txy_ocr_light = 2131231548;
        public static final int txy_ocr_light_off = 2131231549;
        public static final int txy_ocr_light_on = 2131231550;
        public static final int txy_ocr_loading_bg = 2131231551;
        public static final int txy_ocr_national_emblem = 2131231552;
        public static final int txy_ocr_photo_album = 2131231553;
        public static final int txy_ocr_portrait = 2131231554;
        public static final int txy_ocr_take_pictures = 2131231555;
        public static final int txy_ocr_waiting_dialog_txt_bg = 2131231556;
        public static final int txy_ocr_warning = 2131231557;
        public static final int txy_permission_dialog_background = 2131231558;
        public static final int txy_progress_bar_background = 2131231559;
        public static final int txy_round_corner_bg = 2131231560;
        public static final int txy_round_corner_bg_cancel = 2131231561;
        public static final int txy_round_corner_bg_press = 2131231562;
        public static final int txy_timeout_prg_bar = 2131231563;
        public static final int txy_timeout_prg_bg = 2131231564;

        private drawable() {}
    }

    public static final class id {
        public static final int album_image_button;
        public static final int album_image_button_land;
        public static final int camera_surface_land_view;
        public static final int camera_surface_view;
        public static final int center;
        public static final int ekyc_dialog_default_text;
        public static final int ekyc_waiting_p_bar_loading;
        public static final int iv_best_img = 2131296785;
        public static final int light_image_button;
        public static final int ll_best_img_confirm_dialog = 2131296992;
        public static final int loading_txt;
        public static final int loading_view;
        public static final int margin;
        public static final int ocr_hor_mask_view;
        public static final int ocr_mask_view;
        public static final int ocr_tips_tv;
        public static final int ocr_tips_tv_land;
        public static final int permission_dialog_layout;
        public static final int permission_layout;
        public static final int rl_best_img_confirm_dialog_content = 2131297299;
        public static final int rl_best_img_confirm_dialog_title = 2131297300;
        public static final int take_picture_button;
        public static final int take_picture_button_land;
        public static final int tips_icon_imgView;
        public static final int tips_text_tv;
        public static final int tv_best_img_confirm_dialog_confirm_btn = 2131297848;
        public static final int tv_best_img_confirm_dialog_content = 2131297849;
        public static final int tv_best_img_confirm_dialog_title = 2131297850;
        public static final int tv_best_img_confirm_dialog_try_again_btn = 2131297851;
        public static final int tv_detail = 2131297935;
        public static final int tv_title = 2131298295;
        public static final int txy_action_bar_rl;
        public static final int txy_action_left_ib;
        public static final int txy_action_title_tv;
        public static final int txy_agree_continue_btn = 2131298454;
        public static final int txy_avd_contain;
        public static final int txy_clip_cancel = 2131298456;
        public static final int txy_clip_ok = 2131298457;
        public static final int txy_clip_opt_layout = 2131298458;
        public static final int txy_clip_rotate = 2131298459;
        public static final int txy_clip_view = 2131298460;
        public static final int txy_detect_back;
        public static final int txy_dialog_bg_layout;
        public static final int txy_fragment_container;
        public static final int txy_land_back_action_btn = 2131298464;
        public static final int txy_ocr_agreement_web_view = 2131298465;
        public static final int txy_ocr_dialog_confirm_button = 2131298466;
        public static final int txy_ocr_dialog_confirm_checked_box = 2131298467;
        public static final int txy_ocr_dialog_confirm_tv = 2131298468;
        public static final int txy_ocr_dialog_left_btn = 2131298469;
        public static final int txy_ocr_dialog_msg = 2131298470;
        public static final int txy_ocr_dialog_msgLayout = 2131298471;
        public static final int txy_ocr_dialog_right_btn = 2131298472;
        public static final int txy_ocr_dialog_title = 2131298473;
        public static final int txy_ocr_dialog_titleLayout = 2131298474;
        public static final int txy_ocr_goto_real_protocol_txt = 2131298475;
        public static final int txy_ocr_light_off_land = 2131298476;
        public static final int txy_ocr_protocol_check_view = 2131298477;
        public static final int txy_ocr_protocol_select_checkbox = 2131298478;
        public static final int txy_protocol_show_card_img = 2131298479;
        public static final int txy_protocol_show_title_layout = 2131298480;
        public static final int txy_protocol_title_show_title = 2131298481;
        public static final int txy_show_back_action_btn = 2131298482;
        public static final int txy_show_title_text = 2131298483;
        public static final int txy_tips_background;
        public static final int v_divider;
        public static final int wbcf_avd_button_no;
        public static final int wbcf_avd_button_yes;
        public static final int wbcf_avd_dialog_tip;
        public static final int wbcf_avd_dialog_title;
        public static final int wbcf_avd_root_view;

        private id() {}

        static {
            album_image_button = 2131296334;
            album_image_button_land = 2131296335;
            camera_surface_land_view = 2131296445;
            camera_surface_view = 2131296446;
            center = 2131296453;
            ekyc_dialog_default_text = 2131296582;
            ekyc_waiting_p_bar_loading = 2131296583;
            light_image_button = 2131296947;
            loading_txt = 2131297123;
            loading_view = 2131297124;
            margin = 2131297132;
            ocr_hor_mask_view = 2131297221;
            ocr_mask_view = 2131297222;
            ocr_tips_tv = 2131297223;
            ocr_tips_tv_land = 2131297224;
            permission_dialog_layout = 2131297248;
            permission_layout = 2131297249;
            take_picture_button = 2131297693;
            take_picture_button_land = 2131297694;
            tips_icon_imgView = 2131297715;
            tips_text_tv = 2131297716;
            txy_action_bar_rl = 2131298451;
            txy_action_left_ib = 2131298452;
            txy_action_title_tv = 2131298453;
            txy_avd_contain = 2131298455;
            txy_detect_back = 2131298461;
            txy_dialog_bg_layout = 2131298462;
            txy_fragment_container = 2131298463;
            txy_tips_background = 2131298484;
            v_divider = 2131298494;
            wbcf_avd_button_no = 2131298559;
            wbcf_avd_button_yes = 2131298560;
            wbcf_avd_dialog_tip = 2131298561;
            wbcf_avd_dialog_title = 2131298562;
            wbcf_avd_root_view = 2131298563;
        }
    }

    public static final class layout {
        public static final int activity_ocr_agreement_show = 2131492968;
        public static final int activity_show_all_agreement = 2131492989;
        public static final int txy_activity_clip_image = 2131493357;
        public static final int txy_base_activity_layout = 2131493358;
        public static final int txy_base_fragment_layout = 2131493359;
        public static final int txy_dect_title_bar = 2131493360;
        public static final int txy_detect_text_tips = 2131493361;
        public static final int txy_dialog_layout = 2131493362;
        public static final int txy_ocr_best_img_confirm_dialog = 2131493363;
        public static final int txy_ocr_detect_fragment = 2131493364;
        public static final int txy_ocr_detect_hor_fragment = 2131493365;
        public static final int txy_ocr_dialog_ocr_confirm_layout = 2131493366;
        public static final int txy_ocr_progressbar_waiting_dialog = 2131493367;
        public static final int txy_ocr_view_common_dialog = 2131493368;
        public static final int txy_ocr_view_loading_dialog = 2131493369;
        public static final int txy_ocr_view_user_protocol_check = 2131493370;
        public static final int txy_popup_permission_dialog = 2131493371;
        public static final int txy_public_ocr_detect_fragment = 2131493372;
        public static final int txy_public_ocr_detect_hor_fragment = 2131493373;

        private layout() {}
    }

    public static final class string {
        public static final int msg_cam_error;
        public static final int msg_inner_error;
        public static final int msg_light_bright;
        public static final int msg_light_dark;
        public static final int msg_light_norm = 2131886322;
        public static final int msg_net_error;
        public static final int msg_param_error = 2131886324;
        public static final int msg_user_cancel = 2131886325;
        public static final int net_fetch_data;
        public static final int net_fetch_failed;
        public static final int net_reporting;
        public static final int ocr_auto_succeed = 2131886415;
        public static final int ocr_auto_timeout = 2131886416;
        public static final int ocr_cam_begin_focus = 2131886417;
        public static final int ocr_cam_blur = 2131886418;
        public static final int ocr_cam_end_focus = 2131886419;
        public static final int ocr_card_closer = 2131886420;
        public static final int ocr_card_copy = 2131886421;
        public static final int ocr_card_cover = 2131886422;
        public static final int ocr_card_farer = 2131886423;
        public static final int ocr_card_miss = 2131886424;
        public static final int ocr_card_orientation_badge_side = 2131886425;
        public static final int ocr_card_orientation_error = 2131886426;
        public static final int ocr_card_orientation_head_side = 2131886427;
        public static final int ocr_card_reflect = 2131886428;
        public static final int ocr_card_remake;
        public static final int ocr_double_side_no_card_35_first = 2131886430;
        public static final int ocr_double_side_no_card_35_second = 2131886431;
        public static final int ocr_manual_succeed = 2131886432;
        public static final int ocr_move_card_to_center = 2131886433;
        public static final int ocr_no_card = 2131886434;
        public static final int ocr_pose_keep = 2131886435;
        public static final int ocr_pose_no_shake = 2131886436;
        public static final int ocr_switch_to_auto;
        public static final int ocr_switch_to_manual = 2131886438;
        public static final int rst_failed;
        public static final int rst_succeed;
        public static final int txt_inner_sdk_ocr;
        public static final int txt_select_image_error;
        public static final int txt_user_cancel_ocr;
        public static final int txy_ai_camera_close_error = 2131886677;
        public static final int txy_ai_camera_open_error = 2131886678;
        public static final int txy_ai_camera_preview_error = 2131886679;
        public static final int txy_auto_mode_time_out_error = 2131886680;
        public static final int txy_best_img_confirm_dialog_confirm = 2131886681;
        public static final int txy_best_img_confirm_dialog_content = 2131886682;
        public static final int txy_best_img_confirm_dialog_title = 2131886683;
        public static final int txy_best_img_confirm_dialog_try_again = 2131886684;
        public static final int txy_clip_cancel;
        public static final int txy_doubule_side_dialog_title = 2131886686;
        public static final int txy_doubule_side_dialog_title_35 = 2131886687;
        public static final int txy_doubule_side_dialog_title_info = 2131886688;
        public static final int txy_oc_rotate = 2131886689;
        public static final int txy_ocr_agree_continue = 2131886690;
        public static final int txy_ocr_agree_protocol_all_title = 2131886691;
        public static final int txy_ocr_agree_protocol_text = 2131886692;
        public static final int txy_ocr_agree_protocol_text_info_1 = 2131886693;
        public static final int txy_ocr_agree_protocol_text_info_2 = 2131886694;
        public static final int txy_ocr_agree_protocol_text_title = 2131886695;
        public static final int txy_ocr_all_protocol;
        public static final int txy_ocr_back;
        public static final int txy_ocr_cancel;
        public static final int txy_ocr_change_mode;
        public static final int txy_ocr_change_mode_info = 2131886700;
        public static final int txy_ocr_change_mode_manual = 2131886701;
        public static final int txy_ocr_confirm_dialog_checkbox = 2131886702;
        public static final int txy_ocr_confirm_txt = 2131886703;
        public static final int txy_ocr_error_result_txt = 2131886704;
        public static final int txy_ocr_error_warn_msg_covered = 2131886705;
        public static final int txy_ocr_error_warn_msg_ps = 2131886706;
        public static final int txy_ocr_exit_entry_hk_macao_card = 2131886707;
        public static final int txy_ocr_hk_idcard_03 = 2131886708;
        public static final int txy_ocr_hk_idcard_18 = 2131886709;
        public static final int txy_ocr_indonesia_driver_license = 2131886710;
        public static final int txy_ocr_indonesia_idcard = 2131886711;
        public static final int txy_ocr_japan_driver_license = 2131886712;
        public static final int txy_ocr_japan_idcard = 2131886713;
        public static final int txy_ocr_korea_driver_license = 2131886714;
        public static final int txy_ocr_korea_idcard = 2131886715;
        public static final int txy_ocr_loading = 2131886716;
        public static final int txy_ocr_macau_idcard = 2131886717;
        public static final int txy_ocr_malaysia_idcard = 2131886718;
        public static final int txy_ocr_ml_driver_license = 2131886719;
        public static final int txy_ocr_mlid_passport = 2131886720;
        public static final int txy_ocr_mode_current_success = 2131886721;
        public static final int txy_ocr_mode_time_out_exit = 2131886722;
        public static final int txy_ocr_mode_warn_dialog_retry = 2131886723;
        public static final int txy_ocr_mode_warn_dialog_retry_exit = 2131886724;
        public static final int txy_ocr_mode_warn_dialog_title = 2131886725;
        public static final int txy_ocr_mode_warn_dialog_title_exit = 2131886726;
        public static final int txy_ocr_mode_xm_authfailure_invalidsecretid = 2131886727;
        public static final int txy_ocr_mode_xm_authfailure_mfafailure = 2131886728;
        public static final int txy_ocr_mode_xm_authfailure_secretidnotfound = 2131886729;
        public static final int txy_ocr_mode_xm_authfailure_signatureexpire = 2131886730;
        public static final int txy_ocr_mode_xm_authfailure_signaturefailure = 2131886731;
        public static final int txy_ocr_mode_xm_authfailure_tokenfailure = 2131886732;
        public static final int txy_ocr_mode_xm_authfailure_unauthorizedoperation = 2131886733;
        public static final int txy_ocr_mode_xm_bordercheckwarn = 2131886734;
        public static final int txy_ocr_mode_xm_copywarn = 2131886735;
        public static final int txy_ocr_mode_xm_detectpswarn = 2131886736;
        public static final int txy_ocr_mode_xm_dryrunoperation = 2131886737;
        public static final int txy_ocr_mode_xm_failedoperation = 2131886738;
        public static final int txy_ocr_mode_xm_failedoperation_arrearserror = 2131886739;
        public static final int txy_ocr_mode_xm_failedoperation_cardsideerror = 2131886740;
        public static final int txy_ocr_mode_xm_failedoperation_countlimiterror = 2131886741;
        public static final int txy_ocr_mode_xm_failedoperation_detectfailed = 2131886742;
        public static final int txy_ocr_mode_xm_failedoperation_downloaderror = 2131886743;
        public static final int txy_ocr_mode_xm_failedoperation_emptyimageerror = 2131886744;
        public static final int txy_ocr_mode_xm_failedoperation_enginerecognizetimeout = 2131886745;
        public static final int txy_ocr_mode_xm_failedoperation_idcardinfoillegal = 2131886746;
        public static final int txy_ocr_mode_xm_failedoperation_idcardtoosmall = 2131886747;
        public static final int txy_ocr_mode_xm_failedoperation_imageblur = 2131886748;
        public static final int txy_ocr_mode_xm_failedoperation_imagedecodefailed = 2131886749;
        public static final int txy_ocr_mode_xm_failedoperation_imagenobusinesscard = 2131886750;
        public static final int txy_ocr_mode_xm_failedoperation_imagenoidcard = 2131886751;
        public static final int txy_ocr_mode_xm_failedoperation_imagenotext = 2131886752;
        public static final int txy_ocr_mode_xm_failedoperation_imagesizetoolarge = 2131886753;
        public static final int txy_ocr_mode_xm_failedoperation_invoicemismatch = 2131886754;
        public static final int txy_ocr_mode_xm_failedoperation_languagenotsupport = 2131886755;
        public static final int txy_ocr_mode_xm_failedoperation_multicarderror = 2131886756;
        public static final int txy_ocr_mode_xm_failedoperation_ocrfailed = 2131886757;
        public static final int txy_ocr_mode_xm_failedoperation_unknowerror = 2131886758;
        public static final int txy_ocr_mode_xm_failedoperation_unopenerror = 2131886759;
        public static final int txy_ocr_mode_xm_internalerror = 2131886760;
        public static final int txy_ocr_mode_xm_invalidaction = 2131886761;
        public static final int txy_ocr_mode_xm_invalidparameter = 2131886762;
        public static final int txy_ocr_mode_xm_invalidparameter_configformaterror = 2131886763;
        public static final int txy_ocr_mode_xm_invalidparameter_engineimagedecodefailed = 2131886764;
        public static final int txy_ocr_mode_xm_invalidparameter_invalidgtinerror = 2131886765;
        public static final int txy_ocr_mode_xm_invalidparametervalue = 2131886766;
        public static final int txy_ocr_mode_xm_invalidparametervalue_invalidparametervaluelimit = 2131886767;
        public static final int txy_ocr_mode_xm_limitexceeded = 2131886768;
        public static final int txy_ocr_mode_xm_limitexceeded_toolargefileerror = 2131886769;
        public static final int txy_ocr_mode_xm_missingparameter = 2131886770;
        public static final int txy_ocr_mode_xm_nosuchversion = 2131886771;
        public static final int txy_ocr_mode_xm_ocrsdk_automodetimeout = 2131886772;
        public static final int txy_ocr_mode_xm_ocrsdk_callinitfirst = 2131886773;
        public static final int txy_ocr_mode_xm_ocrsdk_checkocrtyp = 2131886774;
        public static final int txy_ocr_mode_xm_ocrsdk_innerocrerror = 2131886775;
        public static final int txy_ocr_mode_xm_ocrsdk_innerocrerrorcliperror = 2131886776;
        public static final int txy_ocr_mode_xm_ocrsdk_paramcheckerror = 2131886777;
        public static final int txy_ocr_mode_xm_ocrsdk_permissionerror = 2131886778;
        public static final int txy_ocr_mode_xm_ocrsdk_permissionerror_gosetting = 2131886779;
        public static final int txy_ocr_mode_xm_ocrsdk_usercancelocr = 2131886780;
        public static final int txy_ocr_mode_xm_ocrsdk_warnerrormanytimes = 2131886781;
        public static final int txy_ocr_mode_xm_requestlimitexceeded = 2131886782;
        public static final int txy_ocr_mode_xm_reshootwarn = 2131886783;
        public static final int txy_ocr_mode_xm_resourceinsufficient = 2131886784;
        public static final int txy_ocr_mode_xm_resourceinuse = 2131886785;
        public static final int txy_ocr_mode_xm_resourcenotfound = 2131886786;
        public static final int txy_ocr_mode_xm_resourcenotfound_noinvoice = 2131886787;
        public static final int txy_ocr_mode_xm_resourcessoldout_chargestatusexception = 2131886788;
        public static final int txy_ocr_mode_xm_resourceunavailable = 2131886789;
        public static final int txy_ocr_mode_xm_resourceunavailable_inarrears = 2131886790;
        public static final int txy_ocr_mode_xm_resourceunavailable_resourcepackagerunout = 2131886791;
        public static final int txy_ocr_mode_xm_tempidwarn = 2131886792;
        public static final int txy_ocr_mode_xm_unauthorizedoperation = 2131886793;
        public static final int txy_ocr_mode_xm_unknownparameter = 2131886794;
        public static final int txy_ocr_mode_xm_unsupportedoperation = 2131886795;
        public static final int txy_ocr_mode_xm_unsupportedprotocol = 2131886796;
        public static final int txy_ocr_mode_xm_unsupportedregion = 2131886797;
        public static final int txy_ocr_ok = 2131886798;
        public static final int txy_ocr_permission_info = 2131886799;
        public static final int txy_ocr_phi_driver_license = 2131886800;
        public static final int txy_ocr_phi_sssid = 2131886801;
        public static final int txy_ocr_phi_tinid = 2131886802;
        public static final int txy_ocr_phi_umid = 2131886803;
        public static final int txy_ocr_phi_voteid = 2131886804;
        public static final int txy_ocr_pro_confirm_tips;
        public static final int txy_ocr_setting;
        public static final int txy_ocr_singapore_driver_license = 2131886807;
        public static final int txy_ocr_singapore_idcard = 2131886808;
        public static final int txy_ocr_taiwan_idcard = 2131886809;
        public static final int txy_ocr_thai_driver_license = 2131886810;
        public static final int txy_ocr_thai_pinkcard = 2131886811;
        public static final int txy_ocr_thailand_idcard = 2131886812;
        public static final int txy_ocr_tip_bank_card = 2131886813;
        public static final int txy_ocr_tip_business_card = 2131886814;
        public static final int txy_ocr_tip_car_card = 2131886815;
        public static final int txy_ocr_tip_car_vin = 2131886816;
        public static final int txy_ocr_tip_card = 2131886817;
        public static final int txy_ocr_tip_default_txt = 2131886818;
        public static final int txy_ocr_tip_driver_license = 2131886819;
        public static final int txy_ocr_tip_hold_in_kuang = 2131886820;
        public static final int txy_ocr_tip_id_card = 2131886821;
        public static final int txy_ocr_tip_please = 2131886822;
        public static final int txy_ocr_tip_vehicle_license = 2131886823;
        public static final int txy_ocr_tips = 2131886824;
        public static final int txy_ocr_title = 2131886825;
        public static final int txy_ocr_try_times_error_info = 2131886826;
        public static final int txy_ocr_try_times_error_info_2 = 2131886827;
        public static final int txy_ocr_try_times_error_info_3 = 2131886828;
        public static final int txy_ocr_txt_identify = 2131886829;
        public static final int txy_permission_dialog_detail;
        public static final int txy_permission_dialog_title = 2131886831;

        private string() {}

        static {
            msg_cam_error = 2131886318;
            msg_inner_error = 2131886319;
            msg_light_bright = 2131886320;
            msg_light_dark = 2131886321;
            msg_net_error = 2131886323;
            net_fetch_data = 2131886403;
            net_fetch_failed = 2131886404;
            net_reporting = 2131886405;
            ocr_card_remake = 2131886429;
            ocr_switch_to_auto = 2131886437;
            rst_failed = 2131886573;
            rst_succeed = 2131886574;
            txt_inner_sdk_ocr = 2131886674;
            txt_select_image_error = 2131886675;
            txt_user_cancel_ocr = 2131886676;
            txy_clip_cancel = 2131886685;
            txy_ocr_all_protocol = 2131886696;
            txy_ocr_back = 2131886697;
            txy_ocr_cancel = 2131886698;
            txy_ocr_change_mode = 2131886699;
            txy_ocr_pro_confirm_tips = 2131886805;
            txy_ocr_setting = 2131886806;
            txy_permission_dialog_detail = 2131886830;
        }
    }

    public static final class style {
        public static final int PermissionDialogStyle;
        public static final int SDKDialog;
        public static final int TxyAlertButton_No = 2131952391;
        public static final int TxyAlertButton_Yes = 2131952392;
        public static final int txy_full_screen_no_title = 2131952777;
        public static final int txy_ocr_activity_full_screen = 2131952778;
        public static final int txy_ocr_asyn_waiting_dialog = 2131952779;
        public static final int txy_sdk_app_theme = 2131952780;
        public static final int txy_white_text_16sp_style = 2131952781;

        private style() {}

        static {
            PermissionDialogStyle = 2131951949;
            SDKDialog = 2131951989;
        }
    }

    public static final class styleable {
        public static final int CameraMaskView_txy_back_emblem_icon = 0;
        public static final int CameraMaskView_txy_back_emblem_margin_left = 1;
        public static final int CameraMaskView_txy_back_emblem_margin_top = 2;
        public static final int CameraMaskView_txy_bottom_tip_color = 3;
        public static final int CameraMaskView_txy_bottom_tip_margin_top = 4;
        public static final int CameraMaskView_txy_bottom_tip_show = 5;
        public static final int CameraMaskView_txy_bottom_tip_size = 6;
        public static final int CameraMaskView_txy_bottom_tips_textStyle = 7;
        public static final int CameraMaskView_txy_bottom_tips_txt = 8;
        public static final int CameraMaskView_txy_front_head_icon = 9;
        public static final int CameraMaskView_txy_front_head_margin_right = 10;
        public static final int CameraMaskView_txy_front_head_margin_top = 11;
        public static final int CameraMaskView_txy_is_show_scanline = 12;
        public static final int CameraMaskView_txy_line_color = 13;
        public static final int CameraMaskView_txy_line_error_color = 14;
        public static final int CameraMaskView_txy_line_length = 15;
        public static final int CameraMaskView_txy_line_light_color = 16;
        public static final int CameraMaskView_txy_line_margin = 17;
        public static final int CameraMaskView_txy_line_padding = 18;
        public static final int CameraMaskView_txy_line_width = 19;
        public static final int CameraMaskView_txy_maskView_view_type = 20;
        public static final int CameraMaskView_txy_mask_color = 21;
        public static final int CameraMaskView_txy_mask_margin = 22;
        public static final int CameraMaskView_txy_mask_view_use_type = 23;
        public static final int CameraMaskView_txy_position_flag = 24;
        public static final int CameraMaskView_txy_rect_height_weight_hor = 25;
        public static final int CameraMaskView_txy_scanline_animator_time = 26;
        public static final int CameraMaskView_txy_scanline_end_color = 27;
        public static final int CameraMaskView_txy_scanline_mid_color = 28;
        public static final int CameraMaskView_txy_scanline_start_color = 29;
        public static final int CameraMaskView_txy_scanline_start_color_size_range = 30;
        public static final int CameraMaskView_txy_scanline_start_to_mid_color_size_range = 31;
        public static final int CameraMaskView_txy_tip_color = 32;
        public static final int CameraMaskView_txy_tip_error_color = 33;
        public static final int CameraMaskView_txy_tip_light_color = 34;
        public static final int CameraMaskView_txy_tip_margin = 35;
        public static final int CameraMaskView_txy_tip_show = 36;
        public static final int CameraMaskView_txy_tip_size = 37;
        public static final int CameraMaskView_txy_tip_text = 38;
        public static final int CameraMaskView_txy_tip_textStyle = 39;
        public static final int[] CameraMaskView = new int[]{2130969985, 2130969986, 2130969987, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030};
        public static final int TXYTitleBarAttr_txy_bar_title = 0;
        public static final int TXYTitleBarAttr_txy_left_image = 1;
        public static final int TXYTitleBarAttr_txy_left_image_visible = 2;
        public static final int TXYTitleBarAttr_txy_left_text = 3;
        public static final int TXYTitleBarAttr_txy_right_image_visible = 4;
        public static final int TXYTitleBarAttr_txy_right_text = 5;
        public static final int[] TXYTitleBarAttr = new int[]{2130969988, 2130969999, 2130970000, 2130970001, 2130970015, 2130970016};

        private styleable() {}
    }
}
