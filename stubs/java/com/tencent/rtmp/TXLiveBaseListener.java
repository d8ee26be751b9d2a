/*
 * Stand-in for the LiteAV player SDK's licence listener (com.tencent.rtmp.TXLiveBaseListener),
 * which no registry serves: no licence is ever loaded here, so nothing calls it.
 */
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
