/*
 * Integer resource ids for the app name string and the search label used as the keyboard's last
 * key.
 */
package com.ixvorix.faultcode.keyboard;

public final class R$string {
      public static final int app_name = 2131886141;
      public static final int fckb_search = 2131886227;
      private R$string() {}
  }
