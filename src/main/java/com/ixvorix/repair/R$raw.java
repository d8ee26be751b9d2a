/*
 * Holds the int resource ID of raw resource keep, 0x7F110000.
 */
package com.ixvorix.repair;

public final class R$raw {
    private R$raw() {
    }

    public static final int keep = 2131820544;
}
