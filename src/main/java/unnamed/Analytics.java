/*
 * Stores string values in private SharedPreferences files; save and logEvent just forward to
 * saveString.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 把键值记录到应用的 SharedPreferences 文件中
 */
public final class Analytics {

    /**
     * 在 file 文件中保存 key 对应的字符串
     */
    public static void saveString(Context context, String file, String key, String value) {
        // The file name selects which preferences file is used.
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes the file in the background, so the
        // call does not block.
        editor.apply();
    }

    /**
     * 同 saveString
     */
    public static void save(Context context, String file, String key, String value) {
        saveString(context, file, key, value);
    }

    /**
     * 记录一个事件：在 file 文件中保存 key 对应的值
     */
    public static void logEvent(Context context, String file, String key, String value) {
        saveString(context, file, key, value);
    }
}
