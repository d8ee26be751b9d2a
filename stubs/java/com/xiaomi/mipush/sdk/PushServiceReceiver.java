/*
 * Stand-in for the Xiaomi push SDK's receiver (com.xiaomi.mipush.sdk.PushServiceReceiver; the SDK
 * is not served by any registry): there is no push SDK here to hand received messages to, so it
 * takes the broadcast and does nothing with it.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
