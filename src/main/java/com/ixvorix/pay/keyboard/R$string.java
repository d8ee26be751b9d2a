/*
 * Integer resource id for the app name string in the pay keyboard package.
 */
package com.ixvorix.pay.keyboard;

public final class R$string {
      public static final int app_name = 2131886141;
      private R$string() {}
  }
