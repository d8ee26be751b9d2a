/*
 * Adapts the JDK's MessageDigest SHA-256 to the Digest interface. Bytes are fed in through update,
 * and doFinal writes the 32-byte result into the caller's array.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 摘要（由 JDK 的 MessageDigest 计算）
 */
public final class Sha256Hash implements Digest {
    private final MessageDigest messageDigest;

    public Sha256Hash() {
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-256 provider becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public int getDigestSize() {
        return 32;
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        messageDigest.update(in, inOff, len);
    }

    @Override
    public int doFinal(int outOff, byte[] out) {
        // digest() also resets the MessageDigest, so the object is ready for a new hash. out must
        // have 32 bytes free from outOff, or arraycopy throws.
        byte[] hash = messageDigest.digest();
        System.arraycopy(hash, 0, out, outOff, hash.length);
        return hash.length;
    }
}
