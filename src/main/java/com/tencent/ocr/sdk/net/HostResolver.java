/*
 * Resolves one host name to an address on whichever thread runs it. The result is stored in the
 * public address field, which stays null before run finishes or when the lookup fails.
 */
package com.tencent.ocr.sdk.net;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostResolver implements Runnable {
    public final String host;
    public InetAddress address;

    public HostResolver(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // getByName blocks for the DNS lookup, while a literal IP string returns without a
            // lookup.
            InetAddress resolved = InetAddress.getByName(host);
            synchronized (HostResolver.this) {
                HostResolver.this.address = resolved;
            }
        } catch (UnknownHostException e) {
            DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
            String message = "UnknownHostException " + host + " e: " + e.getLocalizedMessage();
            if (debugConfig.debug) {
                AiLog.error("DnsResolver", message);
            }
            address = null;
        }
    }
}
