/*
 * Stand-in for the Dns interface of the okhttp copy that Tencent's cloud AI SDK repackages (not served
 * by any registry). Only what the app calls: lookup, and SYSTEM, which asks the platform resolver.
 */
package com.tencent.cloud.ai.network.okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface Dns {

    /** Resolves through InetAddress.getAllByName. */
    Dns SYSTEM = hostname -> {
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }
        return Arrays.asList(InetAddress.getAllByName(hostname));
    };

    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
