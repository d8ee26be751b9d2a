/*
 * Puts a key and value into a map, but skips the put when the map or the value is null.
 */
package unnamed;

import java.util.Map;

public abstract class MapUtil {
    public static void putIfNotNull(Map<String, String> map, String str, String str2) {
        // The key is not checked, so a null key is passed through to the map.
        if (map != null && str2 != null) {
            map.put(str, str2);
        }
    }
}
