/*
 * Stand-in for the Xiaomi push SDK's receiver base (com.xiaomi.mipush.sdk.PushMessageReceiver; the SDK
 * is not served by any registry). The app's subclass is registered in the manifest for the action
 * com.xiaomi.mipush.RECEIVE_MESSAGE; onReceive hands what the broadcast carries to the callback it
 * overrides: extra "message_type" 3 is a command result ("key_command", a MiPushCommandMessage; a
 * "register" result goes to onReceiveRegisterResult), 1 a notification the user clicked ("key_message",
 * a MiPushMessage).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("message_type", 0);
        if (type == 3) {
            MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("key_command");
            if (command != null && MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
        } else if (type == 1) {
            MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
            if (message != null) {
                onNotificationMessageClicked(context, message);
            }
        }
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
