/*
 * Callers set mac, state, password, salt and iterations from outside, then derive builds the key
 * block by block. state must hold at least digestSize bytes and is overwritten on every round.
 */
package unnamed;

/**
 * PBKDF2（PKCS #5 v2）：以 mac 为伪随机函数，由 password、salt 经 iterations 次迭代派生密钥；state 存每轮的中间值
 */
public final class KeyDerivation {
    public HmacState mac;
    public byte[] state;
    public byte[] password;
    public byte[] salt;
    public int iterations;

    /**
     * 派生 keySize 位的密钥
     */
    public DerivedKey derive(int keySize) {
        // A keySize that is not a multiple of 8 is truncated: 100 bits gives 12 bytes.
        int length = keySize / 8;
        int hLen = mac.digestSize;
        // Rounds up to whole MAC blocks: a 256-bit key with a 20-byte MAC needs 32 bytes, so 2
        // blocks or 40 bytes, which are trimmed to 32 at the end.
        int blocks = (length + hLen - 1) / hLen;
        byte[] out = new byte[blocks * hLen];
        byte[] counter = new byte[4];
        mac.init(password);
        for (int i = 1; i <= blocks; i++) {
            // Block number i is written as a four-byte big-endian counter that is appended after
            // the salt.
            counter[0] = (byte) (i >>> 24);
            counter[1] = (byte) (i >>> 16);
            counter[2] = (byte) (i >>> 8);
            counter[3] = (byte) i;
            int offset = (i - 1) * hLen;
            mac.update(salt, 0, salt.length);
            mac.update(counter, 0, 4);
            mac.doFinal(state, 0);
            System.arraycopy(state, 0, out, offset, hLen);
            // Each further round MACs the previous output and XORs it into the block; an
            // iterations value of 1 or less leaves just the first MAC.
            for (int count = 1; count < iterations; count++) {
                mac.update(state, 0, hLen);
                mac.doFinal(state, 0);
                for (int j = 0; j < hLen; j++) {
                    out[offset + j] ^= state[j];
                }
            }
        }
        byte[] key = new byte[length];
        System.arraycopy(out, 0, key, 0, length);
        return new DerivedKey(key);
    }

    /**
     * 派生出的密钥
     */
    public static final class DerivedKey {
        public final byte[] key;

        public DerivedKey(byte[] key) {
            this.key = key;
        }
    }
}
