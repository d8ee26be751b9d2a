/*
 * Lazily created singleton that loads the push account from a private preferences file once, when
 * it is first built. After that the Account fields are read and changed only in memory through
 * this object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送账号的配置：应用 id，注册得到的 id、密钥与是否有效，存在 mipush 偏好里
 */
public final class PushConfig {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile PushConfig instance;

    public final Context context;

    public final Account account = new Account();

    private PushConfig(Context context) {
        this.context = context;
        SharedPreferences preferences = getPreferences(context);
        account.appId = preferences.getString("appId", null);
        account.id = preferences.getString("regId", null);
        account.key = preferences.getString("regSec", null);
        // A missing "valid" entry counts as active.
        account.active = preferences.getBoolean("valid", true);
    }

    public static PushConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PushConfig.class) {
                if (instance == null) {
                    // The application context is kept. Only the first caller's context builds the
                    // instance; contexts passed later are ignored.
                    instance = new PushConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    /**
     * 注册结果
     */
    public static final class Account {
        public String appId;

        public String id;

        public String key;

        public boolean active;
    }
}
