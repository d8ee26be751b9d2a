/*
 * Integer resource ids for views in the pay keyboard and its bottom password popup, so code can
 * refer to views by name. The popup has six numbered password slots, each with a matching image id
 * and text id, plus ids for the amount, title, remark, cancel button and the embedded keyboard
 * view.
 */
package com.ixvorix.pay.keyboard;

public final class R$id {
      public static final int gv_keybord_gridview = 2131296711;
      public static final int iv_keybord_back = 2131296840;
      public static final int iv_kb_popup_bottom_cancel = 2131296833;
      /**
       * The six image ids, pass1 to pass6, pair in the same order with the six text ids below.
       */
      public static final int iv_kb_popup_bottom_pass1 = 2131296834;
      public static final int iv_kb_popup_bottom_pass2 = 2131296835;
      public static final int iv_kb_popup_bottom_pass3 = 2131296836;
      public static final int iv_kb_popup_bottom_pass4 = 2131296837;
      public static final int iv_kb_popup_bottom_pass5 = 2131296838;
      public static final int iv_kb_popup_bottom_pass6 = 2131296839;
      public static final int pv_keyboard_password = 2131297279;
      public static final int rl_keybord_back_layout = 2131297320;
      public static final int rl_keyboard_delete_layout = 2131297319;
      public static final int tv_keyboard_key = 2131298099;
      public static final int tv_kb_popup_bottom_money = 2131298090;
      public static final int tv_kb_popup_bottom_pass1 = 2131298091;
      public static final int tv_kb_popup_bottom_pass2 = 2131298092;
      public static final int tv_kb_popup_bottom_pass3 = 2131298093;
      public static final int tv_kb_popup_bottom_pass4 = 2131298094;
      public static final int tv_kb_popup_bottom_pass5 = 2131298095;
      public static final int tv_kb_popup_bottom_pass6 = 2131298096;
      public static final int tv_kb_popup_bottom_remark = 2131298097;
      public static final int tv_kb_popup_bottom_title = 2131298098;
      public static final int vk_kb_popup_bottom_keyboard_view = 2131298529;
      public static final int vw_keybord_line = 2131298553;
      private R$id() {}
  }
