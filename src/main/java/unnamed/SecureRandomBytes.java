/*
 * Returns a new array of length bytes filled from one shared SecureRandom. A length of 0 gives an
 * empty array, and a negative length throws NegativeArraySizeException.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * 安全随机数生成的字节
 */
public final class SecureRandomBytes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomBytes() {
    }

    public static byte[] generate(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
