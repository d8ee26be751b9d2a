/*
 * Integer resource ids for views in the fault code keyboard layouts, including the grid id that
 * FaultCodeKeyboardView looks up.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$id {
      public static final int gv_fckb_keybord_gridview = 2131296710;
      public static final int rl_fckb_keyboard_delete_layout = 2131297314;
      public static final int tv_fckb_keyboard_key = 2131297990;
      private R$id() {}
  }
