/*
 * Integer resource ids for the fault code keyboard's push-in and push-out animations.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$anim {
      public static final int fckb_push_bottom_in = 2130772034;
      public static final int fckb_push_bottom_out = 2130772035;
      private R$anim() {}
  }
