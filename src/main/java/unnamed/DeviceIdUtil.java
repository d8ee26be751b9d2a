/*
 * Keeps one device id per install in private shared preferences, under the key uuid.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：首次取时生成一个随机 UUID 存起来，以后都用它
 */
public final class DeviceIdUtil {

    private DeviceIdUtil() {
    }

    /**
     * synchronized, so two first-time callers in this process cannot each generate and store a
     * different UUID.
     */
    public static synchronized String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push_device_id", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already return
            // the new value to later calls.
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
