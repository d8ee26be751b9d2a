/*
 * Holds the int resource ID of the ic_launcher mipmap, 0x7F0F0001.
 */
package com.ixvorix.repair;

public final class R$mipmap {
    private R$mipmap() {
    }

    public static final int ic_launcher = 2131689473;
}
