/*
 * One performance counter identified by id, name, type and version, with an accumulated count and
 * total.
 */
package unnamed;

import java.util.HashMap;

/**
 * 一项性能统计：键（id、名称、类型、版本）和累计的次数、总量
 */
public final class PerfEntry {
    public int keyId;
    public String keyName;
    public int keyType;
    public int keyVersion;
    public long count;
    public long total;

    /**
     * Returns a fresh map with six keys named after the fields; the numbers are boxed as Integer
     * or Long.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyId", keyId);
        map.put("keyName", keyName);
        map.put("keyType", keyType);
        map.put("keyVersion", keyVersion);
        map.put("count", count);
        map.put("total", total);
        return map;
    }
}
