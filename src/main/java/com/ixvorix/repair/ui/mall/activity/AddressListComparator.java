/*
 * Sorts addresses so that those whose isDefaultAddr is true come first, by comparing the second
 * argument's flag with the first's.
 */
package com.ixvorix.repair.ui.mall.activity;

import java.util.Comparator;

import unnamed.Address;

/**
 * Comparator for address list, default addresses first.
 */
public final class AddressListComparator implements Comparator<Address> {
    @Override
    public final int compare(Address addr1, Address addr2) {
        return ((Boolean) addr2.isDefaultAddr()).compareTo(addr1.isDefaultAddr());
    }
}
