package unnamed;

import java.util.Hashtable;

/**
 * Exposes one constant, DEFAULT_FLAGS, which the static initializer sets to 0 when the class first
 * loads.
 */
public final class DigestSizes {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Hashtable sizes = new Hashtable();
        sizes.put("SHA-1", 128);
        sizes.put("SHA-224", 192);
        sizes.put("SHA-256", 256);
        sizes.put("SHA-384", 256);
        sizes.put("SHA-512", 256);
        sizes.put("SHA-512/224", 192);
        sizes.put("SHA-512/256", 256);
    }
}
