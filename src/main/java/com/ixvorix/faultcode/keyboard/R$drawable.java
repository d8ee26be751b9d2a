/*
 * Integer resource ids for the fault code keyboard drawables: a delete icon and selectors for the
 * letter, number and search grid items. The private constructor prevents instances.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$drawable {
      public static final int fckb_iv_keyboard_delete = 2131230915;
      public static final int fckb_selector_gird_item_letter = 2131230916;
      public static final int fckb_selector_gird_item_num = 2131230917;
      public static final int fckb_selector_gird_item_search = 2131230918;
      private R$drawable() {}
  }
