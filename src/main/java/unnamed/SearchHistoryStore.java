/*
 * Reads and writes keyword sets in the private "search_history" preferences file, one set per key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 搜索历史：按 key 存取关键词集合
 */
public final class SearchHistoryStore {
    private static final String PREFS_NAME = "search_history";

    public static Set<String> load(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns a copy because the set from getStringSet must not be modified; a missing key
        // yields an empty set.
        return new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
    }

    public static void save(Context context, String key, Set<String> keywords) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Stores a copy, so later edits to keywords do not touch the value being saved; apply
        // writes asynchronously.
        prefs.edit().putStringSet(key, new HashSet<>(keywords)).apply();
    }
}
