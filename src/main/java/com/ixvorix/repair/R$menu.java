/*
 * Holds the int resource ID of the navigation menu, 0x7F0E0000.
 */
package com.ixvorix.repair;

public final class R$menu {
    private R$menu() {
    }

    public static final int navigation = 2131623936;
}
