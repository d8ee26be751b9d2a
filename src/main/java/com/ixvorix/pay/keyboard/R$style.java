/*
 * Integer resource id for the pay keyboard's popup animation style.
 */
package com.ixvorix.pay.keyboard;

public final class R$style {
      public static final int kb_keyboard_pop_ainm = 2131952774;
      private R$style() {}
  }
