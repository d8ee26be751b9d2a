/*
 * Maps XMSS parameter strings to integer ids, filled once in the static block.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * XMSS 参数组合的编号（RFC 8391）：键为 摘要名-n-w-len-树高
 */
public final class Lookup {
    public static final Map<String, Lookup> cache = new HashMap<>();

    public final int value;

    public Lookup(int value) {
        this.value = value;
    }

    /**
     * Joins the parts with hyphens, so every lookup must build its key the same way.
     */
    public static String createKey(String algorithmName, int digestSize, int winternitz, int len, int height) {
        return algorithmName + "-" + digestSize + "-" + winternitz + "-" + len + "-" + height;
    }

    static {
        String[] names = {"SHA-256", "SHA-512", "SHAKE128", "SHAKE256"};
        int[] sizes = {32, 64, 32, 64};
        int[] lens = {67, 131, 67, 131};
        int[] heights = {10, 16, 20};
        for (int i = 0; i < names.length; i++) {
            for (int h = 0; h < heights.length; h++) {
                // Makes twelve entries with id = i*3 + h + 1 and w always 16. For example, SHA-512
                // with height 16 gives the key SHA-512-64-16-131-16 and id 5.
                cache.put(createKey(names[i], sizes[i], 16, lens[i], heights[h]), new Lookup(i * 3 + h + 1));
            }
        }
    }
}
