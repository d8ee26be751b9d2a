/*
 * Integer resource ids for the pay keyboard layouts: the password entry popup, a grid item, the
 * bottom popup and the keyboard itself.
 */
package com.ixvorix.pay.keyboard;

public final class R$layout {
      public static final int kb_enter_password_popup = 2131493188;
      public static final int kb_item_grid_virtual_keyboard = 2131493189;
      public static final int kb_layout_popup_bottom = 2131493190;
      public static final int kb_layout_virtual_keyboard = 2131493191;
      private R$layout() {}
  }
