/*
 * Integer resource id for the fault code keyboard's popup animation style.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$style {
      public static final int fckb_keyboard_pop_ainm = 2131952773;
      private R$style() {}
  }
