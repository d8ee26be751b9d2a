/*
 * Integer resource ids for the pay keyboard's push-in and push-out animations.
 */
package com.ixvorix.pay.keyboard;

public final class R$anim {
      public static final int kb_push_bottom_in = 2130772037;
      public static final int kb_push_bottom_out = 2130772038;
      private R$anim() {}
  }
