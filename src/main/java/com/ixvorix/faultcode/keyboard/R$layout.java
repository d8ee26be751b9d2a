/*
 * Integer resource ids for the fault code keyboard layouts: the whole keyboard, plus separate grid
 * item layouts for the delete, letter, number and search keys.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$layout {
      public static final int fckb_item_grid_delete_virtual_keyboard = 2131493064;
      public static final int fckb_item_grid_letter_virtual_keyboard = 2131493065;
      public static final int fckb_item_grid_num_virtual_keyboard = 2131493066;
      public static final int fckb_item_grid_search_virtual_keyboard = 2131493067;
      public static final int fckb_layout_virtual_keyboard = 2131493068;
      private R$layout() {}
  }
