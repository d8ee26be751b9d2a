/*
 * Stand-in for the Xiaomi push service (com.xiaomi.push.service.XMPushService), which no registry
 * serves: a plain Android Service with no push connection; the app's code reads its preferences
 * and package name through it.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
