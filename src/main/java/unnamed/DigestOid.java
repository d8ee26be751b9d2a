/*
 * Static table that maps a WOTS+ parameter key to a Lookup; it is filled once, when the class
 * loads, with four digest settings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * WOTS+ 参数组合的编号（RFC 8391）：键为 摘要名-n-w-len
 */
public final class DigestOid {
    public static final Map<String, Lookup> lookupTable = new HashMap<>();

    public static String createKey(int digestSize, int len, String algorithmName) {
        // w is fixed at 16 in the key, and the name comes first although it is the last argument:
        // createKey(32, 67, "SHA-256") gives SHA-256-32-16-67.
        return algorithmName + "-" + digestSize + "-16-" + len;
    }

    static {
        lookupTable.put(createKey(32, 67, "SHA-256"), new Lookup(1));
        lookupTable.put(createKey(64, 131, "SHA-512"), new Lookup(2));
        lookupTable.put(createKey(32, 67, "SHAKE128"), new Lookup(3));
        lookupTable.put(createKey(64, 131, "SHAKE256"), new Lookup(4));
    }
}
