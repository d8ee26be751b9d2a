/*
 * Completes registration of a hybrid app from a push command. On a zero result code with a
 * previously stored app info, it records the returned registration id and secret, refreshes the
 * version name, marks the app valid, puts it in the PushConfig map and persists it as JSON in
 * preferences. Every call, whatever the result, then builds a "register" command message.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class HybridAppRegistry {
    /**
     * Keyed by app id; registerApp only updates entries already present here and never adds new
     * ones.
     */
    public static final HashMap appInfos = new HashMap();

    static {
        new HashMap();
    }

    public static void registerApp(Context context, PushCommand command) {
        String appId = command.appId;
        if (command.resultCode == 0L) {
            PushConfig.HybridAppInfo appInfo = (PushConfig.HybridAppInfo) appInfos.get(appId);
            if (appInfo != null) {
                String regId = command.regId;
                String regSec = command.regSecret;
                appInfo.regId = regId;
                appInfo.regSec = regSec;
                appInfo.versionName = PackageUtils.getVersionName(appInfo.context, appInfo.context.getPackageName());
                appInfo.valid = true;
                PushConfig config = PushConfig.getInstance(context);
                config.hybridApps.put(appId, appInfo);
                String json;
                // If building the JSON throws, null is written under the key in place of the
                // record.
                try {
                    JSONObject object = new JSONObject();
                    object.put("appId", appInfo.appId);
                    object.put("appToken", appInfo.appToken);
                    object.put("regId", appInfo.regId);
                    object.put("regSec", appInfo.regSec);
                    object.put("vName", appInfo.versionName);
                    object.put("valid", appInfo.valid);
                    object.put("paused", appInfo.paused);
                    object.put("envType", appInfo.envType);
                    object.put("regResource", appInfo.regResource);
                    json = object.toString();
                } catch (Throwable e) {
                    LogUtil.logException(e);
                    json = null;
                }
                String key = StringUtils.concat("hybrid_app_info_", appId);
                // commit writes synchronously, so the record is stored by the time registerApp
                // continues.
                PushConfig.getPreferences(config.context).edit().putString(key, json).commit();
            }
        }
        // Stays null when the command carries no registration id; otherwise it holds just that one
        // id.
        ArrayList regIds = null;
        if (!TextUtils.isEmpty(command.regId)) {
            regIds = new ArrayList();
            regIds.add(command.regId);
        }
        PushUtils.buildCommandMessage("register", regIds, command.resultCode, command.reason, null, null);
    }
}
