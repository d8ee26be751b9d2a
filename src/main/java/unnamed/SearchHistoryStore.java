package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 搜索历史：按键名存在 SharedPreferences 的字符串集合里
 */
public final class SearchHistoryStore
{
    private static final String PREFS_NAME = "search_history";

    private SearchHistoryStore()
    {
    }

    /**
     * 读取搜索历史（返回副本，可修改）
     */
    public static Set<String> load(Context context, String key)
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return new HashSet<String>(prefs.getStringSet(key, new HashSet<String>(0)));
    }

    /**
     * 保存搜索历史
     */
    public static void save(Context context, String key, Set<String> values)
    {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putStringSet(key, new HashSet<String>(values)).apply();
    }
}
