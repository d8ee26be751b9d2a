/*
 * Builds a default SecureRandom and then adds the given bytes through setSeed.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * 用调用方给的种子补充随机性的 SecureRandom
 */
public final class SeededSecureRandom extends SecureRandom {
    public SeededSecureRandom(byte[] seed) {
        super();
        setSeed(seed);
    }
}
