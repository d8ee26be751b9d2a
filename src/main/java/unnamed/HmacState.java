/*
 * One Digest is reused for keyed hashing: init builds both pads and primes the digest with
 * key⊕ipad, update streams the data, and doFinal runs the outer hash and primes it again. All
 * fields must be set first, with inputPad at least blockLength and outputBuffer at least
 * blockLength + digestSize bytes.
 */
package unnamed;

/**
 * HMAC（RFC 2104）：digest 为所用摘要，blockLength 为其分组长度；inputPad 存 key⊕ipad，
 * outputBuffer 存 key⊕opad 及其后的内层摘要
 */
public final class HmacState {
    public Digest digest;
    public int digestSize;
    public int blockLength;
    public byte[] inputPad;
    public byte[] outputBuffer;

    public void init(byte[] key) {
        byte[] block = new byte[blockLength];
        // Longer keys are hashed first; shorter ones are zero-padded, since the new block starts
        // zeroed.
        if (key.length > blockLength) {
            digest.update(key, 0, key.length);
            digest.doFinal(0, block);
        } else {
            System.arraycopy(key, 0, block, 0, key.length);
        }
        for (int i = 0; i < blockLength; i++) {
            inputPad[i] = (byte) (block[i] ^ 0x36);
            outputBuffer[i] = (byte) (block[i] ^ 0x5c);
        }
        digest.update(inputPad, 0, blockLength);
    }

    public void update(byte[] in, int inOff, int len) {
        digest.update(in, inOff, len);
    }

    /**
     * 写出 HMAC 值，之后可以接着用同一个密钥计算下一个
     */
    public int doFinal(byte[] out, int outOff) {
        // The inner result lands right after key⊕opad, so one update covers both.
        digest.doFinal(blockLength, outputBuffer);
        digest.update(outputBuffer, 0, blockLength + digestSize);
        int length = digest.doFinal(outOff, out);
        digest.update(inputPad, 0, blockLength);
        return length;
    }
}
