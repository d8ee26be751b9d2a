/*
 * Receives Xiaomi push callbacks. A successful registration passes the token to
 * RepairHelper.onPushToken along with the code 4. A tapped notification becomes a PushMessage
 * whose bundle holds the notification's extras and is routed by RepairHelper.onPushMessage.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送接收器：注册得到的令牌交给 RepairHelper.onPushToken，用户点击的通知带着附加参数交给 RepairHelper.onPushMessage 路由
 */
public class MiPushReceiver extends PushMessageReceiver {
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // Result code 0 means success; the token is the first command argument, so a registration
        // with missing or empty arguments is ignored.
        if (message.getResultCode() == 0 && arguments != null && !arguments.isEmpty()) {
            RepairHelper.onPushToken(4, arguments.get(0));
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        PushMessage push = new PushMessage();
        push.packageName = context.getPackageName();
        push.data = new Bundle();
        // Extras may be null; the message is then still forwarded with the package name and an
        // empty bundle.
        if (message.getExtra() != null) {
            for (Map.Entry<String, String> entry : message.getExtra().entrySet()) {
                push.data.putString(entry.getKey(), entry.getValue());
            }
        }
        RepairHelper.onPushMessage(context, push);
    }
}
