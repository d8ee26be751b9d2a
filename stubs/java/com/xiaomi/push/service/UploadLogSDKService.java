/*
 * Stand-in for the Xiaomi push log-upload service (com.xiaomi.push.service.UploadLogSDKService),
 * which no registry serves: a plain Android Service that uploads nothing; the app's code stops it
 * when its auto-kill timer runs out.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadLogSDKService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
