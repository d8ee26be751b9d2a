/*
 * Integer resource ids for the pay keyboard drawables: close, back and delete icons, the grid item
 * selector, and the default and input backgrounds for password fields.
 */
package com.ixvorix.pay.keyboard;

public final class R$drawable {
      public static final int kb_iv_close = 2131231107;
      public static final int kb_iv_keyboard_back = 2131231108;
      public static final int kb_iv_keyboard_delete = 2131231109;
      public static final int kb_selector_gird_item = 2131231110;
      public static final int kb_shape_password_default_bg = 2131231111;
      public static final int kb_shape_password_input_bg = 2131231112;
      private R$drawable() {}
  }
